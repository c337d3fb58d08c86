"""Maps: a map list's places as cards with their coordinates, and the card of the place at a point."""
from store import data, fail, ok


def place_card(p):
    """A place as the map lists show it; its action (type 16) opens its card."""
    return {'title': p['name'], 'subtitle': p['address'],
            'detail': {'mapItem': {'lat': p['lat'], 'lng': p['lng'], 'title': p['name']}},
            'actions': [{'title': p['name'], 'actionType': 16}]}


def map_list(req):
    """The places of the list named by SourceID, in the list's order."""
    lst = next((l for l in data.get('mapLists', []) if l['id'] == req.get('SourceID')), None)
    if lst is None:
        return fail('This map is not available.')
    places = {p['id']: p for p in data.get('places', [])}
    return ok(title=lst['title'], cardItems=[place_card(places[i]) for i in lst['places'] if i in places])


def map_card(req):
    """The card of the place of this name (Title) nearest to Lat, Lng, if within about 100 m."""
    try:
        lat, lng = float(req.get('Lat')), float(req.get('Lng'))
    except ValueError:
        return fail('No place there.')
    near = [(abs(float(p['lat']) - lat) + abs(float(p['lng']) - lng), p) for p in data.get('places', [])
            if p['name'] == req.get('Title')]
    near = [n for n in near if n[0] < 0.001]
    if not near:
        return fail('No place there.')
    p = min(near, key=lambda n: n[0])[1]
    return ok(name=p['name'], imageUrl='/files/places/%s.png' % p['id'], phone=p['phone'],
              address=p['address'], description=p['description'])


ROUTES = {'/map/MapList': map_list, '/map/MapCard': map_card}
