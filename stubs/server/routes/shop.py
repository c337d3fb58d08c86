"""Shops and their items: a shop's home, the search of its items, an item's detail page with its
sku choices and latest comments (the comments are social.py's), the cart's adds and count, and
favourite shops.

Carts and favourites belong to the caller's login string (LoginStr; "" is the guest's):
data['carts'][LoginStr] is the cart, a list of lines {'shopId', 'itemId', 'skuId' (-1: the item
has no choices), 'num'}, one line per item and sku; find_item and sku_of give a line's item and
its sku ({'skuId', 'stock', 'price', 'text'}), whose price is a string such as "25.00".
"""
from routes.social import comment_json, comments_of, me
from store import data, fail, ok

CURRENCY = '¥'


def find_item(item_id):
    return next((i for i in data['shopItems'] if i['id'] == item_id), None)


def find_shop(shop_id):
    return next((s for s in data['weShops'] if s['id'] == shop_id), None)


def int_param(req, *names):
    """The first of these parameters that is given, as a number (the app spells some two ways)."""
    for name in names:
        if req.get(name) != '':
            return req.int(name, -1)
    return -1


def sku_rows(item):
    """The item's skus row by row (first value * second count + second value); None where a pair
    is not sold. An item without choices has none."""
    sku = item.get('sku')
    if not sku:
        return []
    first, second = sku['firstValues'], sku.get('secondValues', [''])
    return [None if row is None else {'skuId': row[0], 'stock': row[1], 'price': row[2],
                                      'text': ' '.join(v for v in (first[n // len(second)], second[n % len(second)]) if v)}
            for n, row in enumerate(sku['skus'])]


def sku_of(item, sku_id):
    """The item's sku of this id; for an item without choices, the item itself (sku id -1)."""
    if not item.get('sku'):
        return {'skuId': -1, 'stock': item.get('stock', 0), 'price': item['price'], 'text': ''} if sku_id == -1 else None
    return next((s for s in sku_rows(item) if s and s['skuId'] == sku_id), None)


def cart(req):
    return data.setdefault('carts', {}).setdefault(req.get('LoginStr'), [])


def cart_count(req):
    return sum(line['num'] for line in cart(req))


def favorites(req):
    return data.setdefault('favorites', {}).setdefault(req.get('LoginStr'), [])


def listed(item):
    """An item as the shop's lists show it, with the action that opens its detail page."""
    return {'title': item['title'], 'images': item['pics'], 'price': {'text': CURRENCY + item['price'], 'value': item['price']},
            'action': {'actionType': 1120, 'actionParam': '&itemId=%d' % item['id'], 'title': item['title'], 'keepHistory': True}}


def ws_index(req):
    shop = find_shop(int_param(req, 'shopId', 'ShopID'))
    if shop is None:
        return fail('This shop is closed.')
    return ok(shopId=shop['id'], name=shop['name'], logo=shop['logo'], notice=shop.get('notice', ''), sections=shop['sections'],
              recommends=[listed(find_item(i)) for i in shop['recommends']], links=shop['links'])


def search_items(req):
    """One page of the shop's items in a section (cid, 0: all), with a tag, whose titles hold all
    the keywords; CurrentPage counts from 1 (0 is the first too)."""
    shop_id, cid, tag = int_param(req, 'shopId', 'ShopID'), req.int('cid'), req.get('tag')
    words = req.get('keywords').lower().split()
    found = [i for i in data['shopItems'] if i['shopId'] == shop_id and cid in (0, i['section'])
             and (not tag or tag in i.get('tags', [])) and all(w in i['title'].lower() for w in words)]
    size = max(req.int('PageSize', 20), 1)
    count = (len(found) + size - 1) // size
    index = min(max(req.int('CurrentPage'), 1), count)
    return ok(items=[listed(i) for i in found[(index - 1) * size:index * size]] if count else [],
              paging={'currentPage': index, 'pageCount': count})


def item_details(req):
    item = find_item(int_param(req, 'itemId', 'ItemID'))
    if item is None:
        return fail('This item is no longer sold.')
    shop, sku = find_shop(item['shopId']), item.get('sku', {})
    favorite = {'params': 'TargetType=shop&TargetID=%d' % shop['id'], 'targetId': shop['id']}
    comments = [comment_json(c, me(req)[0]) for c in comments_of(item['id'])]
    others = [i for i in data['shopItems'] if i['shopId'] == shop['id'] and i['id'] != item['id']][:3]
    return ok(itemId=item['id'], title=item['title'],
              action={'actionType': 1063, 'title': item['title'], 'sourceId': item['pics'][0], 'actionParam': item.get('description', '')},
              album={'pics': item['pics']}, pictures=item.get('pictures', []), buyers=item.get('buyers', []),
              skuInfo={'firstName': sku.get('firstName', ''), 'secondName': sku.get('secondName', ''), 'twoDimensional': 'secondValues' in sku,
                       'firstValues': sku.get('firstValues', []), 'secondValues': sku.get('secondValues', []), 'skus': sku_rows(item),
                       'priceInfo': {'currency': CURRENCY, 'price': item['price']}},
              shop={'id': shop['id'], 'name': shop['name'], 'logo': shop['logo'], 'ownerUid': shop['ownerUid'], 'contactUid': shop['contactUid'],
                    'onlineAction': {'actionType': 200009, 'actionParam': '&hpUid=%d' % shop['contactUid']},
                    'favorited': shop['id'] in favorites(req), 'favorite': favorite, 'addFavoriteAction': favorite, 'removeFavoriteAction': favorite},
              commentInfo={'count': len(comments), 'comments': comments[:3]},
              items=[listed(i) for i in others], settings={'cartEnabled': True})


def cart_add(req):
    """Puts Num of the item's sku in the cart; the cart may not hold more than the sku's stock."""
    item = find_item(req.int('ItemID'))
    if item is None:
        return fail('This item is no longer sold.')
    sku = sku_of(item, req.int('SkuId', -1))
    if sku is None:
        return fail('Please choose ' + ' and '.join(n for n in (item['sku'].get('firstName'), item['sku'].get('secondName')) if n) + '.')
    lines, num = cart(req), req.int('Num')
    line = next((l for l in lines if l['itemId'] == item['id'] and l['skuId'] == sku['skuId']), None)
    held = line['num'] if line else 0
    if num < 1:
        return fail('Sold out.' if sku['stock'] == 0 else 'Please choose how many.')
    if held + num > sku['stock']:
        return fail('Only %d left%s.' % (sku['stock'], ', %d of them in your cart' % held if held else ''))
    if line:
        line['num'] += num
    else:
        lines.append({'shopId': item['shopId'], 'itemId': item['id'], 'skuId': sku['skuId'], 'num': num})
    return ok(cartCount=cart_count(req))


def cart_simple(req):
    return ok(count=cart_count(req))


def favorite_add(req):
    shop = find_shop(req.int('TargetID'))
    if shop is None:
        return fail('No such shop.')
    if shop['id'] not in favorites(req):
        favorites(req).append(shop['id'])
    return ok(removeAction={'params': 'TargetType=shop&TargetID=%d' % shop['id'], 'targetId': shop['id']})


def favorite_remove(req):
    target = req.int('TargetID')
    if target not in favorites(req):
        return fail('This shop is not among your favourites.')
    favorites(req).remove(target)
    return ok(addAction={'params': 'TargetType=shop&TargetID=%d' % target, 'targetId': target})


ROUTES = {'/weshop/shop/wsindex': ws_index, '/weshop/shop/WsSearchItems': search_items, '/weshop/item/WsItemDetails': item_details,
          '/weshop/order/WsShopCartAdd': cart_add, '/weshop/order/WsShopCartListSimple': cart_simple,
          '/weshop/favorite/WsFavoriteAdd': favorite_add, '/weshop/favorite/WsFavoriteRemove': favorite_remove}
