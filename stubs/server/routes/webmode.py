"""HTML mode and PhoneGap pages: each page's settings with its advert, and the pages themselves."""
from html import escape

from store import data, fail, ok


def find(kind, key):
    return next((x for x in data.get(kind, []) if str(x['id']) == str(key)), None)


def web_mode(req):
    """How a page shows (WebModeInfo): its address, screen and toolbar settings and its advert."""
    mode = find('webModes', req.get('ID'))
    if mode is None:
        return fail('No such page.')
    adv = find('adverts', mode.get('advert'))
    fields = {k: v for k, v in mode.items() if k not in ('id', 'page', 'advert')}
    if adv is not None:
        fields['advInfo'] = {'type': adv['type'], 'url': '/files/' + adv['picture'], 'urls': adv['actions'],
                             'delaySeconds': adv['delaySeconds'], 'intervalMinutes': adv['intervalMinutes'],
                             'backgroundColor': adv['backgroundColor'], 'closeOnTouch': adv['closeOnTouch']}
    return ok(url='/web/Page.html?ID=%s' % mode['page'], **fields)


def web_page(req):
    """A page: its title, text, links (to pages or the app's actions) and the app bridge's buttons."""
    page = find('webPages', req.get('ID'))
    if page is None:
        return html_page('Not found', '<p>No such page.</p>')
    body = ''.join('<p>%s</p>' % escape(t) for t in page['text'])
    body += ''.join('<p><a href="%s">%s</a></p>' % (escape(l['href']), escape(l['title'])) for l in page.get('links', []))
    body += ''.join('<p><button onclick="zhuievent.%s">%s</button></p>' % (escape(b['call']), escape(b['title']))
                    for b in page.get('bridge', []))
    return html_page(page['title'], body)


def html_page(title, body):
    text = '<html><head><title>%s</title></head><body><h1>%s</h1>%s</body></html>' % (escape(title), escape(title), body)
    return text.encode('utf-8'), 'text/html; charset=utf-8'


ROUTES = {'/app/WebMode': web_mode, '/web/Page': web_page}
