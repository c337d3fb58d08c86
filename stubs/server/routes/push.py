"""Push: the http transport's new-message check."""
from store import data, fail, ok


def check_new(req):
    """The newest message for the user past LastID (the last one the app saw); none: LastID again."""
    if req.user is None:
        return fail('Please log in.')
    last = req.int('LastID')
    new = [m for m in data.get('pushMessages', [])
           if m['userId'] in (0, req.user['id']) and m['id'] > last]
    if not new:
        return ok(NewLastID=last, NewContent='')
    m = max(new, key=lambda m: m['id'])
    return ok(NewLastID=m['id'], NewContent=m['content'], ZhuiType=m['type'], ZhuiID=m['sourceId'],
              SCID=m['scid'], SoftID=data['push']['softId'])


ROUTES = {'/push/CheckNew': check_new}
