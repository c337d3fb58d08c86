"""My orders: the user's orders by state, an order's detail with the actions its state allows,
cancelling, the shipping trail, complaints, and the pictures an evaluation uploads.

Orders are data['orders'] (see routes/pay.py), here with more of their facts: "created",
"items" ([{"itemId", "title", "subtitle", "price", "quantity"}]; an order without them is one item
of its title and amount), "freight", "parcels" ([{"company", "number", "trail": [{"time",
"text"}], oldest first}]), and what happens to them: "argues", "comment", "picIds". States: unpaid,
paid (awaiting shipment), shipped, finished (received), cancelled; the list's FilterType 3, 4, 5,
6, 8 picks one of them, any other number all. Receipt is confirmed by /weshop/order/WsOrderFinish
(routes/pay.py); the order counts (/weshop/order/wsordernumber) are routes/usercenter.py's.
"""
import time

from routes.account import need_login
from store import data, fail, ok, page

FILTERS = {3: 'unpaid', 4: 'paid', 5: 'shipped', 6: 'finished', 8: 'cancelled'}
STATES = {'unpaid': 'Awaiting payment', 'paid': 'Awaiting shipment', 'shipped': 'Shipped',
          'finished': 'Received', 'cancelled': 'Cancelled'}


def money(amount):
    return {'text': '\u00a5%.2f' % amount, 'value': '%.2f' % amount}


def items_of(order):
    return order.get('items') or [{'itemId': 0, 'title': order['title'], 'price': order['amount'], 'quantity': 1}]


def action(title, kind, param, **more):
    return dict(title=title, actionType=kind, actionParam=param, keepHistory=True, **more)


def order_actions(o):
    """What the order's state allows: the first one runs at once, the second after a question."""
    tid = 'TID=%d' % o['tid']
    if o['status'] == 'unpaid':
        return [action('Pay', 1150, '%s&toUID=%d' % (tid, o['sellerId']), payTypeList=o['payTypeList']),
                action('Cancel order', 1162, tid, confirmRequired=True)]
    if o['status'] == 'shipped':
        return [action('Logistics', 244, tid), action('Confirm receipt', 1161, tid)]
    if o['status'] == 'paid':
        return [action('Complain', 245, 'TIDs=%d' % o['tid'])]
    if o['status'] == 'finished' and o.get('parcels'):
        return [action('Logistics', 244, tid)]
    return []


def item_json(o, item):
    row = {'itemId': item['itemId'], 'orderId': o['tid'], 'title': item['title'], 'subtitle': item.get('subtitle', ''),
           'imageUrl': '/files/items/%d.png' % item['itemId'], 'price': money(item['price']), 'quantity': item['quantity'],
           'goodsInfo': {'text': item.get('subtitle', '')}, 'actions': []}
    if o['status'] == 'finished':
        row['badgeText'] = 'Received'
        row['actions'].append(action('Review', 1161, 'ItemID=%d&OrderID=%d' % (item['itemId'], o['tid']), commentMode=True))
    if o['status'] in ('paid', 'shipped', 'finished'):
        row['actions'].append(action('Complain', 245, 'TIDs=%d' % o['tid']))
    return row


def state_text(o):
    return STATES[o['status']] + (' \u00b7 complaint under review' if o.get('argues') else '')


def group_json(o):
    items = items_of(o)
    return {'title': o['title'], 'code': 'No. %d \u00b7 %s' % (o['tid'], state_text(o)), 'count': sum(i['quantity'] for i in items),
            'sellerId': o['sellerId'], 'date': {'text': o.get('created', '')},
            'orderItems': [item_json(o, i) for i in items], 'actions': order_actions(o),
            'action': action('Order %d' % o['tid'], 1160, 'TID=%d' % o['tid'])}


def mine(req, tid):
    return next((o for o in data.get('orders', []) if o['tid'] == tid and o['userId'] == req.user['id']), None)


def order_list(req):
    """/weshop/order/WsOrderList: FilterType, PageIndex, PageSize; the newest first."""
    refused = need_login(req)
    if refused:
        return refused
    state = FILTERS.get(req.int('FilterType'))
    orders = sorted((o for o in data.get('orders', []) if o['userId'] == req.user['id'] and state in (None, o['status'])),
                    key=lambda o: -o['tid'])
    one = page(orders, req.int('PageIndex', 1), req.int('PageSize', 20))
    return ok(orderGroups=[group_json(o) for o in one['items']], pageIndex=one['pageInfo']['pageIndex'],
              pageCount=one['pageInfo']['pageCount'])


def order_detail(req):
    """/weshop/order/WsOrderDetail: TID; the goods rows, then the summary row (no goodsInfo)."""
    refused = need_login(req)
    if refused:
        return refused
    o = mine(req, req.int('TID'))
    if o is None:
        return fail('No such order.')
    items = items_of(o)
    goods = sum(i['price'] * i['quantity'] for i in items)
    freight = o.get('freight', 0)
    return ok(code='No. %d' % o['tid'], state=state_text(o), items=[item_json(o, i) for i in items] + [{}],
              priceSummary={'text': 'Goods', 'value': money(goods)['text'], 'extraValue': 'Total ' + money(goods + freight)['text']},
              freightSummary={'text': 'Freight', 'value': money(freight)['text']}, actions=order_actions(o),
              comment=o.get('comment', ''), pictures=['/api/PicFile?id=' + p for p in o.get('picIds', '').split(',') if p])


def order_cancel(req):
    """/weshop/order/WsOrderCancel: TID; only an unpaid order can be cancelled."""
    refused = need_login(req)
    if refused:
        return refused
    o = mine(req, req.int('TID'))
    if o is None:
        return fail('No such order.')
    if o['status'] != 'unpaid':
        return fail('Only an unpaid order can be cancelled.')
    o['status'] = 'cancelled'
    return ok(message='Order %d is cancelled.' % o['tid'])


def order_argue(req):
    """/weshop/order/WsOrderArgue: TIDs, msg; a complaint about paid orders."""
    refused = need_login(req)
    if refused:
        return refused
    orders = [mine(req, int(t)) for t in req.get('TIDs').split(',') if t.strip().isdigit()]
    if not orders or None in orders:
        return fail('No such order.')
    if not req.get('msg').strip():
        return fail('Please say what went wrong.')
    if any(o['status'] in ('unpaid', 'cancelled') for o in orders):
        return fail('Only a paid order can be complained about.')
    for o in orders:
        o.setdefault('argues', []).append({'msg': req.get('msg').strip(), 'time': time.strftime('%Y-%m-%d %H:%M')})
    return ok(message='Your complaint has been sent.')


def order_logistic(req):
    """/weshop/order/WsOrderLogistic: TID, Parcel (from 0); the parcels and the chosen one's trail, newest first."""
    refused = need_login(req)
    if refused:
        return refused
    o = mine(req, req.int('TID'))
    if o is None:
        return fail('No such order.')
    parcels = o.get('parcels', [])
    if not parcels:
        return fail('Order %d has not been shipped yet.' % o['tid'])
    chosen = min(max(req.int('Parcel'), 0), len(parcels) - 1)
    companies = [action('%s %s' % (p['company'], p['number']), 244, 'TID=%d&Parcel=%d' % (o['tid'], k), selected=k == chosen)
                 for k, p in enumerate(parcels)]
    p = parcels[chosen]
    return ok(title='%s %s' % (p['company'], p['number']), companies=companies,
              trail=[{'text': s['text'], 'value': s['time']} for s in reversed(p['trail'])])


def pic_upload(req):
    """/api/PicUpload: the pictures of a multipart upload, kept; each answers its id and the form field it came in."""
    refused = need_login(req)
    if refused:
        return refused
    uploads = data.setdefault('uploads', [])
    pics = []
    for name, (content, kind) in req.files.items():
        if not content:
            return fail('The picture is empty.')
        uploads.append({'id': str(len(uploads) + 1), 'bytes': content, 'type': kind, 'userId': req.user['id']})
        pics.append({'id': uploads[-1]['id'], 'name': name, 'url': '/api/PicFile?id=' + uploads[-1]['id']})
    if not pics:
        return fail('No picture came.')
    return ok(pics=pics)


def pic_file(req):
    """/api/PicFile: an uploaded picture."""
    pic = next((u for u in data.get('uploads', []) if u['id'] == req.get('id')), None)
    return (pic['bytes'], pic['type']) if pic else fail('No such picture.')


ROUTES = {'/weshop/order/WsOrderList': order_list, '/weshop/order/WsOrderDetail': order_detail,
          '/weshop/order/WsOrderCancel': order_cancel, '/weshop/order/WsOrderArgue': order_argue,
          '/weshop/order/WsOrderLogistic': order_logistic, '/api/PicUpload': pic_upload, '/api/PicFile': pic_file}
