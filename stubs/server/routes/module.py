"""Module pages: native pages of parts with a paged article list, HTML pages, article search."""
from html import escape

from store import data, fail, ok, page

PAGE_SIZE = 5


def article_item(article):
    """An article as a list item; a tap opens its own page (module 4 with its id)."""
    return {'title': article['title'], 'subtitle': article.get('subtitle', ''), 'summary': article['summary'],
            'imageUrl': article.get('imageUrl', ''),
            'actions': [{'title': article['title'], 'actionType': 1030, 'moduleId': 4,
                         'actionParam': '&ArticleID=%d' % article['id'], 'keepHistory': True}]}


def module_page(req):
    """One module page by ModuleID: its parts, and the PageIndex-th page of its articles."""
    module = next((m for m in data.get('modules', []) if m['id'] == req.int('ModuleID')), None)
    if module is None:
        return fail('This page is no longer there.')
    articles = data.get('moduleArticles', [])
    query = ''
    content = module.get('content', '')
    title = module['title']
    if module.get('search'):
        keyword = req.get('Keyword').strip().lower()
        if not keyword:
            return fail('Please type what to search for.')
        query = '&Keyword=' + keyword
        articles = [a for a in articles if keyword in (a['title'] + ' ' + a['summary']).lower()]
        title = '%s: %s (%d)' % (title, keyword, len(articles))
    elif module.get('article'):
        article = next((a for a in articles if a['id'] == req.int('ArticleID')), None)
        if article is None:
            return fail('No such article.')
        title = article['title']
        content = '<h2>%s</h2><p>%s</p>' % (escape(article['title']), escape(article['summary']))
        articles = []
    else:
        articles = [a for a in articles if a.get('moduleId') == module['id']]
    shown = page(articles, req.int('PageIndex', 1), PAGE_SIZE)
    info = shown['pageInfo']
    return ok(title=title, content=content, query=query, backgroundColor=module.get('backgroundColor', 0),
              backgroundImage=module.get('backgroundImage', ''), parts=module.get('parts', []),
              actions=module.get('actions', []), articles=[article_item(a) for a in shown['items']],
              hasMore=info['pageIndex'] < info['pageCount'])


ROUTES = {'/module/ModulePage': module_page}
