"""Payment: the shop orders' pay requests and pay check, paying through an action, the pay
services' notice of a paid trade, and finishing a received order.

Orders live in data['orders'] (data/pay.json): {"tid", "userId", "sellerId", "title", "amount",
"status": "unpaid" | "paid" | "finished", "payTypeList": "1,2,5"}. Other parts create orders with
add_order(). A pay request opens a trade in data['payments']; the pay service (the app's billing
stand-ins) calls /pay/Notify when the payer has paid it, which marks the trade's orders paid.
"""
import hashlib, itertools, secrets

from store import data, fail, ok
from routes.account import need_login

trade_numbers = itertools.count(1)


def add_order(user, seller_id, title, amount, pay_types='1,2,5'):
    """Creates an unpaid order of the user and answers it."""
    orders = data.setdefault('orders', [])
    order = {'tid': max([o['tid'] for o in orders] + [1000]) + 1, 'userId': user['id'], 'sellerId': seller_id,
             'title': title, 'amount': round(float(amount), 2), 'status': 'unpaid', 'payTypeList': pay_types}
    orders.append(order)
    return order


def user_orders(req, ids):
    """The logged-in user's orders of these ids, or an error answer."""
    if req.user is None:
        return None, need_login(req)
    wanted = [int(i) for i in ids if str(i).strip().isdigit() and int(i) > 0]
    orders = [o for o in data.get('orders', []) if o['tid'] in wanted and o['userId'] == req.user['id']]
    if not wanted or len(orders) != len(set(wanted)):
        return None, fail('No such order.')
    return orders, None


def order_ids(req):
    """The orders a call names: TIDs (several, separated by commas) or else TID."""
    return req.get('TIDs').split(',') if req.get('TIDs') else [req.get('TID')]


def start_payment(req, orders, pay_type):
    """Opens a trade for the unpaid orders and answers what the pay method starts with."""
    for o in orders:
        if o['status'] != 'unpaid':
            return fail('Order %d is already paid.' % o['tid'])
        if str(pay_type) not in o['payTypeList'].split(','):
            return fail('Order %d cannot be paid this way.' % o['tid'])
    trade = {'tradeNo': 'P%06d' % next(trade_numbers), 'tids': [o['tid'] for o in orders], 'payType': pay_type,
             'amount': round(sum(o['amount'] for o in orders), 2), 'paid': False}
    data.setdefault('payments', []).append(trade)
    notify = '/pay/Notify'  # on this server; the pay service knows its address
    amount = '%.2f' % trade['amount']
    if pay_type == 1:
        key = secrets.token_hex(8)
        fields = '&'.join('%s="%s"' % f for f in (
            ('partner', 'ralrotra'), ('out_trade_no', trade['tradeNo']),
            ('subject', ', '.join(o['title'] for o in orders)), ('total_fee', amount), ('notify_url', notify)))
        sign = hashlib.md5((fields + key).encode('utf-8')).hexdigest()
        return ok(data='%s&sign="%s"' % (fields, sign), signKey=key)
    if pay_type == 5:
        return ok(data='ralrotra|%s|%s|%s' % (amount, trade['tradeNo'], notify))
    return ok(data=trade['tradeNo'])


def order_pay(req):
    """/weshop/order/WsOrderPay: TID or TIDs, PayType."""
    orders, error = user_orders(req, order_ids(req))
    return error or start_payment(req, orders, req.int('PayType'))


def pay_get(req):
    """/pay/PayGet: pays for what an action offers; its SourceID names the order."""
    orders, error = user_orders(req, [req.get('SourceID')])
    return error or start_payment(req, orders, req.int('PayType'))


def notify(req):
    """The pay service's notice that a trade has been paid: its orders become paid."""
    trade = next((t for t in data.get('payments', []) if t['tradeNo'] == req.get('out_trade_no')), None)
    if trade is None or req.get('trade_status') != 'TRADE_SUCCESS':
        return fail('No such trade.')
    trade['paid'] = True
    for o in data.get('orders', []):
        if o['tid'] in trade['tids'] and o['status'] == 'unpaid':
            o['status'] = 'paid'
    return ok()


def order_pay_check(req):
    """/weshop/order/WsOrderPayCheck: TID or TIDs; paid when every one of them is paid."""
    orders, error = user_orders(req, order_ids(req))
    if error:
        return error
    paid = all(o['status'] != 'unpaid' for o in orders)
    return ok(paid=paid, message='' if paid else 'The payment has not been received yet.')


def order_finish(req):
    """/weshop/order/WsOrderFinish: the payer confirms a paid (or shipped) order as received, with a comment (msg, PicIds)."""
    orders, error = user_orders(req, order_ids(req))
    if error:
        return error
    if any(o['status'] not in ('paid', 'shipped') for o in orders):
        return fail('Only a paid order can be finished.')
    for o in orders:
        o.update(status='finished', comment=req.get('msg'), picIds=req.get('PicIds'))
    return ok(message='Thank you, the order is finished.')


def plugin_package(req):
    """The UMS pay plug-in's download (a stand-in: the package itself can't be had)."""
    return ok(package='umspay-plugin', version=1)


ROUTES = {'/weshop/order/WsOrderPay': order_pay, '/pay/PayGet': pay_get, '/pay/Notify': notify,
          '/weshop/order/WsOrderPayCheck': order_pay_check, '/weshop/order/WsOrderFinish': order_finish,
          '/umspaysh/upload/QMJF': plugin_package}
