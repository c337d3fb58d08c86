"""The user's coupons: the list by type with each coupon's state, drawing one by its code, and
accepting or rejecting the coupons offered with an order."""
import datetime

from store import data, fail, ok, page
from routes.account import need_login

USABLE, USED, EXPIRED = 1, 2, 3
LABELS = {USABLE: 'Usable', USED: 'Used', EXPIRED: 'Expired'}


def template(coupon_id):
    return next(t for t in data['couponTemplates'] if t['id'] == coupon_id)


def today():
    return datetime.date.today().isoformat()


def validity(t):
    """The start and end dates a coupon of this template gets now ("" for no limit)."""
    if t.get('validDays'):
        start = datetime.date.today()
        return start.isoformat(), (start + datetime.timedelta(days=t['validDays'])).isoformat()
    return t.get('startDate', ''), t.get('endDate', '')


def state(uc):
    if uc['used']:
        return USED
    return EXPIRED if uc['endDate'] and uc['endDate'] < today() else USABLE


def item(uc):
    """A held coupon as the app reads it: its state and validity."""
    t, status = template(uc['couponId']), state(uc)
    return {'id': uc['id'], 'status': status, 'name': t['name'], 'remark': t.get('remark', ''),
            'discount': t['discount'], 'label': {'text': LABELS[status]}, 'hasTimeLimit': bool(uc['endDate']),
            'startDate': uc['startDate'], 'endDate': uc['endDate'], 'orderId': 0}


def offer_item(offer):
    """An offered coupon: its log id stands in orderId, with the order it came with."""
    t = template(offer['couponId'])
    return {'id': t['id'], 'status': USABLE, 'name': t['name'], 'remark': t.get('remark', ''),
            'discount': t['discount'], 'label': {'text': 'Waiting for your answer'},
            'orderId': offer['logId'], 'orderNo': offer['orderNo'], 'orderInfo': offer['orderInfo']}


def give(user, t):
    start, end = validity(t)
    uc = {'id': max([c['id'] for c in data['userCoupons']] + [100]) + 1, 'userId': user['id'],
          'couponId': t['id'], 'used': False, 'startDate': start, 'endDate': end}
    data['userCoupons'].append(uc)
    return uc


def coupon_list(req):
    """ft=-2: the used and expired coupons; else the usable ones, a page at a time, with the open
    offers on page 1."""
    if req.user is None:
        return need_login(req)
    held = sorted((c for c in data['userCoupons'] if c['userId'] == req.user['id']), key=lambda c: (state(c), -c['id']))
    if req.get('ft') == '-2':
        return ok(coupons=[item(c) for c in held if state(c) != USABLE])
    p = page([c for c in held if state(c) == USABLE], req.int('CurrentPage', 1), req.int('PageSize', 20))
    index = p['pageInfo']['pageIndex']
    offers = [offer_item(o) for o in data['couponOffers']
              if o['userId'] == req.user['id'] and o['state'] == 'pending'] if index == 1 else []
    return ok(coupons=[item(c) for c in p['items']], otherCoupons=offers,
              pageInfo={'currentPage': index, 'pageCount': max(p['pageInfo']['pageCount'], 1)})


def draw(req):
    """Checks the code (key) and gives the user a coupon of the template it names."""
    if req.user is None:
        return need_login(req)
    code = req.get('key').strip().upper()
    if not code:
        return fail('Enter a coupon code.')
    t = next((t for t in data['couponTemplates'] if t.get('code', '').upper() == code), None)
    if t is None:
        return fail('No coupon has the code %s.' % req.get('key'))
    if t.get('left', 0) <= 0:
        return fail('All the coupons of this code have been drawn.')
    if any(c['userId'] == req.user['id'] and c['couponId'] == t['id'] for c in data['userCoupons']):
        return fail('You already have this coupon.')
    t['left'] -= 1
    return ok(coupon=item(give(req.user, t)), message='Coupon drawn.')


def answer(req, accept):
    if req.user is None:
        return need_login(req)
    offer = next((o for o in data['couponOffers'] if str(o['logId']) == req.get('logId')
                  and o['userId'] == req.user['id'] and o['state'] == 'pending'), None)
    if offer is None:
        return fail('This offer is no longer open.')
    offer['state'] = 'accepted' if accept else 'rejected'
    if accept:
        give(req.user, template(offer['couponId']))
    return ok(message='Coupon accepted.' if accept else 'Coupon rejected.')


ROUTES = {'/weshop/coupon/wsusercouponlist': coupon_list, '/weshop/coupon/WsDrawCoupon': draw,
          '/weshop/coupon/WsAcceptCoupon': lambda req: answer(req, True),
          '/weshop/coupon/WsRejectCoupon': lambda req: answer(req, False)}
