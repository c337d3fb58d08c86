"""The cart and the orders made from it or from an item bought at once.

The cart is routes.shop's (data['carts'][LoginStr], lines {'shopId', 'itemId', 'skuId', 'num'});
here a line is named by its key "<itemId>_<skuId>" and may be unchosen for the order
('selected': False). An order of the cart takes the chosen lines (its cartId lists their keys),
one order a shop, made with routes.pay's add_order (with the items, freight and date that
routes/orders.py shows); the ordered lines leave the cart and their stock goes down. Shipping follows data['shippingRules'] (a fee by shop, free from an amount, none
to some cities); the user's coupons (routes.coupon's) can be used on an order when
data['couponRules'] gives their template a type (1: off from a threshold, 3: off) and a value.
An order confirmation hands out an OrderIdentity that one submit may use.
"""
import datetime, secrets

from store import data, fail, ok
from routes.account import need_login
from routes.coupon import USABLE, state
from routes.pay import add_order
from routes.receiver import shown as address
from routes.shop import CURRENCY, cart, find_item, find_shop, int_param, sku_of


def money(amount):
    return {'text': CURRENCY + '%.2f' % amount, 'value': '%.2f' % amount}


def key(line):
    return '%d_%d' % (line['itemId'], line['skuId'])


def priced(item_id, sku_id):
    """The item and its sku (with the price as a number), or None when it is no longer sold."""
    item = find_item(item_id)
    sku = sku_of(item, sku_id) if item else None
    return (item, dict(sku, price=float(sku['price']))) if sku else (None, None)


def take_stock(item, sku_id, num):
    if sku_id == -1:
        item['stock'] -= num
    else:
        next(row for row in item['sku']['skus'] if row and row[0] == sku_id)[1] -= num


def left(stock):
    return 'Only %d left' % stock if stock else 'Sold out'


def rows(lines):
    """The lines as the app lists them: each shop's row (its subtotal: of the chosen lines), then its item rows."""
    out = []
    for shop_id in dict.fromkeys(l['shopId'] for l in lines):
        shop, items = find_shop(shop_id), []
        for l in (l for l in lines if l['shopId'] == shop_id):
            item, sku = priced(l['itemId'], l['skuId'])
            items.append({'shopId': shop_id, 'key': key(l), 'productName': item['title'], 'spec': sku['text'],
                          'price': money(sku['price']), 'quantity': l['num'], 'stock': sku['stock'], 'selected': l.get('selected', True),
                          'subtotal': round(sku['price'] * l['num'], 2), 'remark': left(sku['stock']), 'showRemark': int(sku['stock'] < l['num'])})
        out.append({'shopId': shop_id, 'shopName': shop['name'], 'logo': shop['logo'], 'subtotal': round(sum(i['subtotal'] for i in items if i['selected']), 2)})
        out += items
    return out


def cart_list(req):
    lines = cart(req)
    shown = rows(lines)
    return ok(currency=CURRENCY, items=shown, count=sum(l['num'] for l in lines),
              total=round(sum(r['subtotal'] for r in shown if 'shopName' in r), 2))


def cart_line(req):
    return next((l for l in cart(req) if key(l) == req.get('Key')), None)


def cart_update(req):
    """Changes a line's quantity (Num; not past the stock) and whether it is chosen (Selected)."""
    line = cart_line(req)
    if line is None:
        return fail('This item is no longer in your cart.')
    num, (item, sku) = req.int('Num', line['num']), priced(line['itemId'], line['skuId'])
    if num < 1:
        return fail('Please choose how many.')
    if num > sku['stock']:
        return fail('Only %d left.' % sku['stock'])
    line['num'] = num
    if req.get('Selected'):
        line['selected'] = req.get('Selected') == 'true'
    return cart_list(req)


def cart_remove(req):
    line = cart_line(req)
    if line is None:
        return fail('This item is no longer in your cart.')
    cart(req).remove(line)
    return cart_list(req)


def receiver_of(user, receiver_id=None):
    """The user's receiver of this id, or by default the default one."""
    mine = [r for r in data['receivers'] if r['userId'] == user['id']]
    if receiver_id is not None:
        return next((r for r in mine if r['id'] == receiver_id), None)
    return next((r for r in mine if r['isDefault']), mine[0] if mine else None)


def shipping(shop_id, city_id, goods):
    """The shop's shipping to the city for goods of this amount: (code, its name or why there is none, fee)."""
    rule = next(r for r in data['shippingRules'] if r['shopId'] in (shop_id, 0))
    if city_id in rule['noCities']:
        return 0, 'No delivery to this city', 0.0
    fee = 0.0 if goods >= rule['freeOver'] else float(rule['fee'])
    return 1, rule['name'] if fee else 'Free delivery', fee


def coupons(user, goods=None):
    """The user's coupons an order can use, after the entry for none; with goods, only those whose threshold it passes."""
    found = [{'id': -1, 'type': 0, 'value': money(0), 'selected': True}]
    for uc in data['userCoupons']:
        rule = next((r for r in data['couponRules'] if r['couponId'] == uc['couponId']), None)
        if uc['userId'] == user['id'] and rule and state(uc) == USABLE and (goods is None or goods > rule.get('threshold', 0)):
            found.append({'id': uc['id'], 'type': rule['type'], 'value': {'text': '%.2f' % rule['value'], 'value': '%.2f' % rule['value']},
                          'threshold': {'text': '%.2f' % rule.get('threshold', 0)}})
    return found if len(found) > 1 else []


def use_coupon(user, coupon_id, goods, used):
    """The amount the coupon takes off goods (type 1 only past its threshold), or the reason it can't be used;
    one that takes something off joins used."""
    uc = next((c for c in data['userCoupons'] if c['id'] == coupon_id and c['userId'] == user['id']), None)
    rule = uc and next((r for r in data['couponRules'] if r['couponId'] == uc['couponId']), None)
    if not rule or state(uc) != USABLE or coupon_id in used:
        return None, 'This coupon cannot be used.'
    off = rule['value'] if rule['type'] == 3 or goods > rule['threshold'] else 0
    if off:
        used.append(coupon_id)
    return off, None


def identity(req):
    token = secrets.token_hex(8)
    data.setdefault('orderIdentities', {})[token] = req.user['id']
    return token


def check_identity(req):
    """Refuses a submit of an order confirmation already submitted (made() then spends its identity)."""
    if data.setdefault('orderIdentities', {}).get(req.get('OrderIdentity')) != req.user['id']:
        return fail('This order has been submitted already.')
    return None


def chosen(req, keys=None):
    """The cart's chosen lines, or those whose keys are listed (comma-separated)."""
    return [l for l in cart(req) if (key(l) in keys.split(',') if keys is not None else l.get('selected', True))]


def short_stock(lines):
    for l in lines:
        item, sku = priced(l['itemId'], l['skuId'])
        if item is None or l['num'] > sku['stock']:
            return fail('%s: %s.' % (item['title'], left(sku['stock'])) if item else 'An item is no longer sold.')
    return None


def order_cart(req):
    """The order of the cart's chosen lines, by shop, with each shop's coupons, for the user's default receiver."""
    lines = chosen(req)
    refused = need_login(req) or (None if lines else fail('Choose the items to order.')) or short_stock(lines)
    if refused:
        return refused
    shown = rows(lines)
    for n, r in enumerate(shown):
        if 'shopName' in r:
            r.update(coupons=coupons(req.user, r['subtotal']), shipping={'text': 'Shipping: choose the address', 'value': ''})
        else:
            r['showShopOptions'] = n + 1 == len(shown) or 'shopName' in shown[n + 1]
    receiver = receiver_of(req.user)
    return ok(cartId=','.join(key(l) for l in lines), orderIdentity=identity(req), currency=CURRENCY, items=shown, receiver=receiver and address(receiver),
              hasReceiver=receiver is not None, goodsTotal=round(sum(r['subtotal'] for r in shown if 'shopName' in r), 2),
              cartAction={'actionType': 250, 'title': 'Cart'})


def yunfei(req):
    """The shipping fee of each shop of the cart's order (cartId) to the receiver's city."""
    refused = need_login(req)
    if refused:
        return refused
    shown = rows(chosen(req, req.get('cartId')))
    fees = [(r['shopId'], shipping(r['shopId'], req.int('cityId'), r['subtotal'])) for r in shown if 'shopName' in r]
    return ok(items=[{'index': s, 'fee': {'code': c, 'message': m, 'feeInfo': money(f)}} for s, (c, m, f) in fees])


def record(order, receiver, lines, freight, message):
    """Gives a made order the facts the order pages read: its items, freight and date."""
    items = [dict(zip(('item', 'sku'), priced(l['itemId'], l['skuId'])), quantity=l['num']) for l in lines]
    order.update(receiverId=receiver['id'], message=message, freight=freight, created=datetime.datetime.now().strftime('%Y-%m-%d %H:%M'),
                 items=[{'itemId': i['item']['id'], 'title': i['item']['title'], 'subtitle': i['sku']['text'], 'price': i['sku']['price'],
                         'quantity': i['quantity']} for i in items])


def made(req, orders, payment_key):
    """Spends the identity; unpaid orders wait for payment, free ones are paid at once."""
    del data['orderIdentities'][req.get('OrderIdentity')]
    for o in orders:
        if o['amount'] == 0:
            o['status'] = 'paid'
    return ok(**{payment_key: any(o['amount'] > 0 for o in orders), 'payTypeList': '1,2,5', 'message': 'Order placed.'})


def cart_submit(req):
    """Makes an order of each shop of the cart's order (CartID) for the receiver, with its message
    (sellerComment_<shop>) and coupon (counponId_<shop>); the lines leave the cart."""
    refused = need_login(req) or check_identity(req)
    if refused:
        return refused
    lines, receiver = chosen(req, req.get('CartID')), receiver_of(req.user, req.int('ReceiverId'))
    if not lines or receiver is None:
        return fail('Please choose the items and the receiver.' if lines else 'These items are no longer in your cart.')
    refused = short_stock(lines)
    if refused:
        return refused
    plans, used = [], []
    for r in (r for r in rows(lines) if 'shopName' in r):
        code, message, fee = shipping(r['shopId'], receiver['cityId'], r['subtotal'])
        off, refused = use_coupon(req.user, req.int('counponId_%d' % r['shopId']), r['subtotal'], used) if req.get('counponId_%d' % r['shopId']) else (0, None)
        if code != 1 or refused:
            return fail(refused or '%s: %s.' % (r['shopName'], message))
        plans.append((r, fee, round(max(r['subtotal'] - off, 0) + fee, 2)))
    orders = []
    for r, fee, amount in plans:
        order = add_order(req.user, find_shop(r['shopId'])['ownerUid'], r['shopName'], amount)
        record(order, receiver, [l for l in lines if l['shopId'] == r['shopId']], fee, req.get('sellerComment_%d' % r['shopId']))
        orders.append(order)
    for l in lines:
        take_stock(find_item(l['itemId']), l['skuId'], l['num'])
        cart(req).remove(l)
    for uc in (c for c in data['userCoupons'] if c['id'] in used):
        uc['used'] = True
    answer = made(req, orders, 'needsPayment')
    return dict(answer, tids=','.join(str(o['tid']) for o in orders))


def buy_now(req):
    """The item, its sku and the quantity an item page buys (itemId, SkuID, BuyCount), or the refusal."""
    item, sku = priced(int_param(req, 'itemId', 'ItemId'), int_param(req, 'SkuID', 'SkuId'))
    num = req.int('BuyCount')
    if item is None:
        return None, None, num, fail('Please choose the kind you want.')
    if num < 1 or num > sku['stock']:
        return None, None, num, fail('Sold out.' if sku['stock'] == 0 else 'Only %d left.' % sku['stock'] if num > 0 else 'Please choose how many.')
    return item, sku, num, None


def order_confirm(req):
    """The order of an item bought at once, for the user's default receiver."""
    refused = need_login(req)
    item, sku, num, refused = (None, None, 0, refused) if refused else buy_now(req)
    if refused:
        return refused
    shop = find_shop(item['shopId'])
    data.setdefault('buyNow', {})[req.user['id']] = (item['id'], sku['skuId'])
    return ok(orderIdentity=identity(req), currency=CURRENCY, loggedIn=True, receiver=receiver_of(req.user) and address(receiver_of(req.user)), coupons=coupons(req.user),
              items=[{'itemId': item['id'], 'skuId': sku['skuId'], 'shopId': shop['id'], 'sellerId': shop['ownerUid'], 'userId': shop['contactUid'],
                      'title': item['title'], 'spec': sku['text'], 'price': money(sku['price']), 'buyCount': num, 'maxCount': sku['stock']}],
              action={'actionType': 1120, 'actionParam': '&itemId=%d' % item['id'], 'title': item['title']})


def price(req):
    """The fee to the receiver (ReceiverId) and the coupons usable for BuyCount of the item being bought (ShopID, SkuId)."""
    refused = need_login(req)
    if refused:
        return refused
    item_id, sku_id = data.get('buyNow', {}).get(req.user['id'], (0, 0))
    item, sku = priced(item_id, sku_id)
    receiver = receiver_of(req.user, req.int('ReceiverId'))
    if item is None or item['shopId'] != req.int('ShopID') or sku_id != req.int('SkuId') or receiver is None:
        return fail('Please confirm the order again.')
    if req.int('BuyCount') > sku['stock']:
        return fail('Only %d left.' % sku['stock'])
    goods = sku['price'] * req.int('BuyCount')
    code, message, fee = shipping(item['shopId'], receiver['cityId'], goods)
    return ok(fee={'amount': money(fee)}, discount={'count': 0}, couponInfo={'count': max(len(coupons(req.user, goods)) - 1, 0)},
              message=message)


def order_submit(req):
    """Makes the order of an item bought at once, with the buyer's comment and coupon (couponId)."""
    refused = need_login(req) or check_identity(req)
    item, sku, num, refused = (None, None, 0, refused) if refused else buy_now(req)
    receiver = None if refused else receiver_of(req.user, req.int('ReceiverId'))
    if refused or receiver is None:
        return refused or fail('Please choose the receiver.')
    goods = sku['price'] * num
    code, message, fee = shipping(item['shopId'], receiver['cityId'], goods)
    used = []
    off, refused = use_coupon(req.user, req.int('couponId'), goods, used) if req.get('couponId') else (0, None)
    if code != 1 or refused:
        return fail(refused or message + '.')
    shop = find_shop(item['shopId'])
    order = add_order(req.user, shop['ownerUid'], item['title'], round(max(goods - off + fee, 0), 2))
    record(order, receiver, [{'itemId': item['id'], 'skuId': sku['skuId'], 'num': num}], fee, req.get('BuyComment'))
    order['deliver'] = req.get('deliver')
    take_stock(item, sku['skuId'], num)
    for uc in (c for c in data['userCoupons'] if c['id'] in used):
        uc['used'] = True
    return dict(made(req, [order], 'needPayment'), tid=order['tid'])


ROUTES = {'/weshop/order/WsShopCartList': cart_list, '/weshop/order/WsShopCartUpdate': cart_update,
          '/weshop/order/WsShopCartRemove': cart_remove, '/weshop/order/WsOrderCart': order_cart,
          '/weshop/order/WsOrderCartYunfeiCalculator': yunfei, '/weshop/order/WsOrderCartSubmit': cart_submit,
          '/weshop/order/WsOrderConfirm': order_confirm, '/weshop/order/WsOrderPrice': price, '/weshop/order/WsOrderSubmit': order_submit}
