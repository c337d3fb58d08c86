"""The stand-in server's data: read from data/*.json at start, changed in memory by the calls."""
import glob, json, os, threading

lock = threading.RLock()
data = {}
for name in sorted(glob.glob(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data', '*.json'))):
    with open(name, encoding='utf-8') as f:
        for key, value in json.load(f).items():
            if isinstance(value, list):
                data.setdefault(key, []).extend(value)
            else:
                data[key] = value


def ok(**fields):
    """A successful answer with its fields."""
    return dict(StatusInfo={'success': True, 'message': fields.pop('message', '')}, **fields)


def fail(message, actions=()):
    """A refused call, with its message and the actions it offers."""
    return {'StatusInfo': {'success': False, 'message': message, 'actions': list(actions)}}


def user_by_token(token):
    """The user whose login string this is, or None."""
    if not token:
        return None
    return next((u for u in data.get('users', []) if u.get('token') == token), None)


def page(items, index, size):
    """One page (from 1) of the items, with the paging facts the lists read."""
    index, size = max(index, 1), max(size, 1)
    count = (len(items) + size - 1) // size
    return {'items': items[(index - 1) * size:index * size],
            'pageInfo': {'pageIndex': index, 'pageSize': size, 'pageCount': count, 'recordCount': len(items)}}
