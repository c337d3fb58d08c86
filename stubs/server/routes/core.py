"""The app's entry content and action groups."""
from store import data, fail, ok


def app_home(req):
    """The launcher's title, its entries (each screen's data file adds its own) and its menu."""
    entries = sorted(data.get('home', []), key=lambda e: e.get('order', 0))
    return ok(title=data['app']['title'], items=entries, menu=data.get('menu', []))


def action_items(req):
    """The actions of one group, offered to choose from."""
    group = next((g for g in data.get('actionGroups', []) if str(g['id']) == req.get('GroupID')), None)
    if group is None:
        return fail('No such group.')
    return {'StatusInfo': {'success': True, 'message': group['title'], 'actions': group['actions'], 'noRetry': True}}


ROUTES = {'/app/AppHome': app_home, '/action/ActionItems': action_items}
