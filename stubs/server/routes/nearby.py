"""Nearby shops: those of a district (or all) that match a key, nearest first, a page at a time,
as far from the user's position (the data's origin: the app sends none) as they lie; a shop's
detail and its introduction page."""
import html, math

from store import data, fail, ok, page
from routes.city import city


def distance(shop):
    """Metres from the origin to the shop, on the earth's surface."""
    o = data['origin']
    la1, la2 = math.radians(o['lat']), math.radians(shop['lat'])
    dla, dlo = la2 - la1, math.radians(shop['lng'] - o['lng'])
    a = math.sin(dla / 2) ** 2 + math.cos(la1) * math.cos(la2) * math.sin(dlo / 2) ** 2
    return 6371000 * 2 * math.asin(math.sqrt(a))


def told(metres):
    return '%d m' % round(metres) if metres < 1000 else '%.1f km' % (metres / 1000)


def row(shop):
    return {'id': shop['id'], 'name': shop['name'], 'logoUrl': '/files/shop/%d.png' % shop['id'],
            'businessHours': shop['businessHours'], 'distance': told(distance(shop)), 'discountType': shop['discountType']}


def shop_list(req):
    """DistrictID (0: any), Key (in the name, any case), PageIndex, PageSize."""
    district, key = req.int('DistrictID'), req.get('Key').strip()
    found = [s for s in data['shops'] if (district == 0 or s['districtId'] == district) and key.lower() in s['name'].lower()]
    if not found:
        return fail('No shops near you match "%s".' % key if key else 'There are no shops in this district yet.')
    p = page(sorted(found, key=distance), req.int('PageIndex', 1), req.int('PageSize', 10))
    place = city(district)
    return ok(shops=[row(s) for s in p['items']], pageInfo={'page': p['pageInfo']['pageIndex'], 'pageCount': p['pageInfo']['pageCount']},
              barConfig='Shops in %s' % place['name'] if place else 'Shops near you')


def shop_by_id(loc_id):
    return next((s for s in data['shops'] if str(s['id']) == loc_id), None)


def details(req):
    """locId: the shop whose detail is shown; without it the answer holds no shop."""
    shop = shop_by_id(req.get('locId'))
    if shop is None:
        return fail('No such shop.')
    info = dict(row(shop), score=shop['score'], address=shop['address'], phone=shop['phone'],
                discountInfo=shop['discountInfo'], introUrl='/weshop/shoploc/intro.html?locId=%d' % shop['id'])
    return ok(shopInfo=info)


def intro(req):
    shop = shop_by_id(req.get('locId'))
    if shop is None:
        return '<html><body>No such shop.</body></html>'.encode(), 'text/html; charset=utf-8'
    body = '<html><body><h3>%s</h3><p>%s</p></body></html>' % (html.escape(shop['name']), html.escape(shop['intro']))
    return body.encode('utf-8'), 'text/html; charset=utf-8'


ROUTES = {'/weshop/shoploc/wsloclist': shop_list, '/weshop/shoploc/wslocdetails': details, '/weshop/shoploc/intro': intro}
