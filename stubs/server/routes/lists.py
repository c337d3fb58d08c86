"""Lists, grids and galleries: a page of a list's cards, or of its picture entries, or of the cards
that an entry's value or a tab picks; and the shop items a coupon can be used on, a page at a time."""
import re

from store import data, fail, ok, page


def content_list(lst):
    return next((l for l in data.get('contentLists', []) if l['id'] == lst), None)


def card(lst, c):
    """A card as the app reads it, its picture named after it; the card opens its picture."""
    image = '/files/%s/%s.png' % (lst, re.sub('[^a-z]+', '-', c['title'].lower()))
    return {'title': c['title'], 'subtitle': c['subtitle'], 'imageUrl': image,
            'actions': [{'title': c['title'], 'actionType': 1060, 'sourceId': image}]}


def list_page(req):
    """Param (an entry's value) and Options (a tab's parameter) pick the cards of that tag; a list
    of entries answers its entries until one is picked. Its tabs are 'All' and the cards' tags."""
    lst = content_list(req.get('SourceID'))
    if lst is None:
        return fail('This list is not available.')
    source = lst.get('cardsFrom', lst['id'])
    cards = content_list(source)['cards']
    picked, tab = req.get('Param'), req.get('Options')
    answer = {'title': lst['title'] + (': ' + picked if picked else ''), 'cardItems': [], 'listEntries': [], 'actionItems': []}
    if lst.get('tabs'):
        tags = sorted({c.get('tag', '') for c in cards})
        answer['actionItems'] = [{'title': t or 'All', 'actionParam': t} for t in [''] + tags]
    if 'entries' in lst and not picked:
        p = page(lst['entries'], req.int('Page', 1), lst['pageSize'])
        answer['listEntries'] = p['items']
    else:
        chosen = [card(source, c) for c in cards if (not picked or c.get('tag') == picked) and (not tab or c.get('tag') == tab)]
        p = page(chosen, req.int('Page', 1), lst['pageSize'])
        answer['cardItems'] = p['items']
    answer['paging'] = {'page': p['pageInfo']['pageIndex'], 'pageCount': max(p['pageInfo']['pageCount'], 1)}
    return ok(**answer)


def shop_item(i):
    """An item as shop lists show it: its picture, price and sales; it opens its picture."""
    image = '/files/items/%d.png' % i['id']
    return {'title': i['title'], 'images': [image], 'price': {'text': '¥' + i['price'], 'value': i['price']},
            'extra': {'text': '¥%s · %d sold' % (i['price'], i['sold'])},
            'action': {'title': i['title'], 'actionType': 1060, 'sourceId': image}}


def use_coupon_list(req):
    """The items the coupon (CouponID, a coupon template) can be used on, a page at a time."""
    cid = req.int('CouponID')
    if not any(t['id'] == cid for t in data.get('couponTemplates', [])):
        return fail('No such coupon.')
    items = [shop_item(i) for i in data.get('couponItems', []) if cid in i['coupons']]
    p = page(items, req.int('PageIndex', 1), req.int('PageSize', 20))
    return ok(items=p['items'], page={'index': p['pageInfo']['pageIndex'], 'count': max(p['pageInfo']['pageCount'], 1)})


ROUTES = {'/content/ContentList': list_page, '/weshop/coupon/WsUseCouponList': use_coupon_list}
