"""The user page, home pages (the personal centre) and messages.

People are data['profiles'] ({"uid", "name", "avatarUrl", "level", "intro", "shop", "entries"}),
or else login users (data['users']). Messages are data['messages'] ({"id", "from", "to", "text",
"time", "productId", "read"}); a conversation is all the messages between two people, and its
session id is the other person's uid. The user page shows data['shopPanel'] and counts the
user's data['orders'] by state.
"""
import datetime

from routes.account import need_login
from store import data, fail, ok, page

# The order states that the user page counts, in the order of its badges (FilterType 3, 4, 5, 6, 8).
ORDER_STATES = ('unpaid', 'paid', 'shipped', 'finished', 'cancelled')
COUNT_NAMES = ('firstCount', 'secondCount', 'thirdCount', 'fourthCount', 'fifthCount')


def person(uid):
    """The profile of this uid, or a login user's plain one; None when nobody has it."""
    found = next((p for p in data.get('profiles', []) if p['uid'] == uid), None)
    if found:
        return found
    user = next((u for u in data.get('users', []) if u['id'] == uid), None)
    return user and {'uid': uid, 'name': user.get('nickname') or user['name']}


def user_info(req):
    """/weshop/user/WsUserInfo: the logged-in user, with the shop panel and its owner; the
    options opened from the user page leave out the account, which the page shows."""
    refused = need_login(req)
    if refused:
        return refused
    me = person(req.user['id'])
    shop = dict(data['shopPanel'], user=person(data['shopPanel']['ownerUid']))
    return ok(uid=me['uid'], name=me['name'], avatarUrl=me.get('avatarUrl', ''), level=me.get('level', ''),
              hideAccount='1', storeInfo={'shop': shop})


def order_number(req):
    """/weshop/order/wsordernumber: the user's orders counted by state."""
    refused = need_login(req)
    if refused:
        return refused
    mine = [o['status'] for o in data.get('orders', []) if o['userId'] == req.user['id']]
    return ok(**{name: mine.count(state) for name, state in zip(COUNT_NAMES, ORDER_STATES)})


def talk(me, other):
    """The messages between two people, the newest first."""
    pair = {me, other}
    return sorted((m for m in data.get('messages', []) if {m['from'], m['to']} == pair),
                  key=lambda m: (m['time'], m['id']), reverse=True)


def unread(me, other=None):
    return sum(1 for m in data.get('messages', [])
               if m['to'] == me and not m['read'] and other in (None, m['from']))


def home_page(req):
    """/weshop/user/WsHomePage: the home page of hpUid (none: the logged-in user's own) with one
    page of its entries; one's own leads to one's messages, another's to a conversation."""
    if req.get('hpUid'):
        who = person(req.int('hpUid'))
        if who is None:
            return fail('No such user.')
    else:
        refused = need_login(req)
        if refused:
            return refused
        who = person(req.user['id'])
    own = req.user is not None and req.user['id'] == who['uid']
    if own:
        first = {'title': 'My messages', 'extra': {'text': '%d unread' % unread(who['uid'])},
                 'action': {'title': 'My messages', 'actionType': 241}}
    else:
        first = {'title': 'Send %s a message' % who['name'],
                 'action': {'title': who['name'], 'actionType': 240, 'actionParam': '&toUID=%d' % who['uid']}}
    entries = page([first] + who.get('entries', []), req.int('PageIndex', 1), req.int('PageSize', 20))['items']
    # The shop the user owns, with how many have it among the favourites that routes.shop keeps.
    shop = next((s for s in data.get('weShops', []) if s.get('ownerUid') == who['uid']), None)
    fans = data.get('favorites', {})
    favorite = shop and {'shop': {'id': shop['id']}, 'favoriteCount': sum(shop['id'] in ids for ids in fans.values()),
                         'favorited': shop['id'] in fans.get(req.get('LoginStr'), [])}
    return ok(name=who['name'], avatarUrl=who.get('avatarUrl', ''), level=who.get('level', ''),
              intro=who.get('intro', ''), shop=who.get('shop'), items=entries, favorite=favorite)


def last_messages(req):
    """/weshop/message/WsMessageLast: the user's conversations, the newest first, a page of them."""
    refused = need_login(req)
    if refused:
        return refused
    me = req.user['id']
    others = {m['to'] if m['from'] == me else m['from'] for m in data.get('messages', []) if me in (m['from'], m['to'])}
    rows = []
    for other in others:
        last, who = talk(me, other)[0], person(other) or {'name': str(other)}
        rows.append({'id': other, 'title': who['name'], 'detail': last['text'], 'imageUrl': who.get('avatarUrl', ''),
                     'timeString': last['time'], 'unreadCount': unread(me, other)})
    rows.sort(key=lambda r: r['timeString'], reverse=True)
    listed = page(rows, req.int('PageIndex', 1), req.int('PageSize', 20))
    return ok(items=listed['items'], paging={'totalPages': listed['pageInfo']['pageCount']})


def message_list(req):
    """/weshop/message/WsMessageList: a page of the conversation with SessionID (or toUID), the
    newest first; the other person's messages count as read once listed."""
    refused = need_login(req)
    if refused:
        return refused
    me, other = req.user['id'], req.int('SessionID') or req.int('toUID')
    who = person(other)
    if who is None or other == me:
        return fail('No such user.')
    listed = page(talk(me, other), req.int('PageIndex', 1), req.int('PageSize', 10))
    for m in listed['items']:
        if m['to'] == me:
            m['read'] = True
    shown = [{'messageId': m['id'], 'uid': m['from'], 'outgoing': m['from'] == me, 'text': m['text'], 'time': m['time'],
              'productId': m.get('productId', 0), 'imageUrl': (person(m['from']) or {}).get('avatarUrl', '')}
             for m in listed['items']]
    ids = {m.get('productId') for m in talk(me, other)}
    return ok(sessionId=other, title=who['name'], messages=shown,
              products=[p for p in data.get('products', []) if p['id'] in ids],
              paging={'totalPages': listed['pageInfo']['pageCount'], 'lastTime': shown[-1]['time'] if shown else ''})


def message_send(req):
    """/weshop/message/WsMessageSend: sends Content to the other person of SessionID."""
    refused = need_login(req)
    if refused:
        return refused
    me, other, text = req.user['id'], req.int('SessionID'), req.get('Content').strip()
    if person(other) is None or other == me:
        return fail('No such user.')
    if not text:
        return fail('Please write a message.')
    messages = data.setdefault('messages', [])
    messages.append({'id': max([m['id'] for m in messages] + [0]) + 1, 'from': me, 'to': other, 'text': text,
                     'time': datetime.datetime.now().strftime('%Y-%m-%d %H:%M:%S'), 'read': False})
    return ok(message='Sent.')


ROUTES = {'/weshop/user/WsUserInfo': user_info, '/weshop/order/wsordernumber': order_number,
          '/weshop/user/WsHomePage': home_page, '/weshop/message/WsMessageLast': last_messages,
          '/weshop/message/WsMessageList': message_list, '/weshop/message/WsMessageSend': message_send}
