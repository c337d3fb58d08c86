"""The logged-in user's receiver addresses: listed (the default first), added, changed, made the
default. A province, city and district must be a chain of the region tree."""
from store import data, fail, ok
from routes.account import need_login
from routes.city import city


def shown(r):
    """An address as the app reads it: with its places' names and all of it in one line."""
    names = [city(r[k])['name'] for k in ('provinceId', 'cityId', 'districtId')]
    return dict({k: v for k, v in r.items() if k != 'userId'}, provinceName=names[0], cityName=names[1], districtName=names[2],
                detailAddress=' '.join(names + [r['address']]))


def receiver_list(req):
    if req.user is None:
        return need_login(req)
    mine = [r for r in data['receivers'] if r['userId'] == req.user['id']]
    return ok(receivers=[shown(r) for r in sorted(mine, key=lambda r: (not r['isDefault'], r['id']))])


def fields(req):
    """The address the call sends, or the reason it is refused."""
    f = {'provinceId': req.int('Province'), 'cityId': req.int('City'), 'districtId': req.int('District'),
         'address': req.get('address').strip(), 'name': req.get('receiverName').strip(), 'mobile': req.get('mobileNumber').strip(),
         'postCode': req.get('postCode').strip(), 'areaCode': req.get('areaCode'), 'phone': req.get('phoneNumber'),
         'phoneExt': req.get('phoneExt'), 'isDefault': req.get('IsDefault') == 'true'}
    district, town = city(f['districtId']), city(f['cityId'])
    if not (district and town and district['parentId'] == f['cityId'] and town['parentId'] == f['provinceId']):
        return None, 'Please choose the province, city and district.'
    for key, what in (('address', 'street address'), ('name', "receiver's name"), ('mobile', 'mobile number')):
        if not f[key]:
            return None, 'Please enter the %s.' % what
    return f, None


def save(user, receiver, f):
    mine = [r for r in data['receivers'] if r['userId'] == user['id']]
    if f['isDefault'] or not any(r['isDefault'] for r in mine if r is not receiver):
        f['isDefault'] = True
        for r in mine:
            r['isDefault'] = False
    receiver.update(f)


def receiver_add(req):
    if req.user is None:
        return need_login(req)
    f, refused = fields(req)
    if refused:
        return fail(refused)
    receiver = {'id': max([r['id'] for r in data['receivers']] + [0]) + 1, 'userId': req.user['id'], 'shippingType': 1}
    data['receivers'].append(receiver)
    save(req.user, receiver, f)
    return ok(id=receiver['id'], message='Address added.')


def receiver_update(req):
    if req.user is None:
        return need_login(req)
    receiver = next((r for r in data['receivers'] if str(r['id']) == req.get('ID') and r['userId'] == req.user['id']), None)
    if receiver is None:
        return fail('No such address.')
    f, refused = fields(req)
    if refused:
        return fail(refused)
    save(req.user, receiver, f)
    return ok(message='Address saved.')


ROUTES = {'/weshop/user/WsReceiverList': receiver_list, '/weshop/user/WsReceiverAdd': receiver_add,
          '/weshop/user/WsReceiverUpdate': receiver_update}
