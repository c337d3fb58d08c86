"""The region tree: the places (provinces, cities, districts) under a place."""
from store import data, fail, ok


def city(city_id):
    return next((c for c in data['cities'] if c['id'] == city_id), None)


def children(parent_id):
    return [{'id': c['id'], 'name': c['name']} for c in data['cities'] if c['parentId'] == parent_id]


def city_list(req):
    """ParentID: the place whose places are listed (1: the provinces)."""
    parent = req.int('ParentID', -1)
    if city(parent) is None:
        return fail('No such place.')
    places = children(parent)
    return ok(hasChildren=bool(places), cities=places)


ROUTES = {'/weshop/city/WsCityList': city_list}
