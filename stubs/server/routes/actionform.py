"""Action forms: the form an action opens, the catalog its spinners take options from, and the
submissions, checked against the form and kept."""
import base64, binascii
from store import data, fail, ok

SPINNER, CHECKLIST, PICTURE, FILE, IMAGE = 5, 6, 7, 8, 9


def find_form(req):
    return next((f for f in data.get('actionForms', []) if str(f['id']) == req.get('ActionID')), None)


def catalog_options(catalog, parent):
    return [{'label': c['label'], 'value': c['value']} for c in data.get('actionCatalogs', [])
            if c['catalog'] == catalog and c['parent'] == parent]


def choices(form, values):
    """Each spinner's and check list's allowed options; a catalog spinner's come from the catalog
    under the value of the spinner before it."""
    allowed, parent = {}, None
    for f in form['fields']:
        if f['type'] == SPINNER and f.get('catalogId'):
            allowed[f['key']] = catalog_options(f['catalogId'], values.get(parent, ''))
        elif f['type'] in (SPINNER, CHECKLIST):
            allowed[f['key']] = f.get('options', [])
        if f['type'] == SPINNER:
            parent = f['key']
    return allowed


def refuse(message):
    answer = fail(message)
    answer['StatusInfo']['noRetry'] = True
    return answer


def form_show(req):
    """The form to fill; with SubmissionID, that stored submission as a page (display mode 1)."""
    form = find_form(req)
    if form is None:
        return fail('No such form.')
    if not req.get('SubmissionID'):
        return ok(message=form['message'], displayMode=0, fields=form['fields'], buttons=form['buttons'])
    sub = next((s for s in data['actionSubmissions']
                if str(s['id']) == req.get('SubmissionID') and s['form'] == form['id']), None)
    if sub is None:
        return fail('No such submission.')
    allowed = choices(form, sub['values'])
    entries = [{'title': f['title'], 'sourceId': f['sourceId']} for f in form['fields'] if f['type'] == IMAGE]
    for f in (f for f in form['fields'] if f['type'] != IMAGE):
        value = sub['values'].get(f['key'], '')
        if f['key'] in allowed:
            chosen = value.split(',')
            value = ', '.join(o['label'] for o in allowed[f['key']] if o['value'] in chosen)
        elif f['key'] in sub['files']:
            value = '%(name)s (%(size)d bytes)' % sub['files'][f['key']]
        entries.append({'title': f['title'], 'value': value})
    return ok(message='%s number %d' % (form['title'], sub['id']), displayMode=1, fields=entries,
              actions=[{'title': 'Fill in again', 'actionType': 1090, 'actionId': form['id']}])


def form_post(req):
    """Checks the values against the form (required fields, known choices) and keeps them."""
    form = find_form(req)
    if form is None:
        return fail('No such form.')
    values, files = {}, {}
    for f in (f for f in form['fields'] if f['type'] != IMAGE):
        key = f['key']
        if f['type'] in (PICTURE, FILE):
            if req.get(key):
                try:
                    content = base64.b64decode(req.get(key), validate=True)
                except (binascii.Error, ValueError):
                    return refuse('%s could not be read.' % f['title'])
                files[key] = {'name': req.get(key + 'Name') or key, 'size': len(content)}
        else:
            values[key] = req.get(key).strip()
        if f.get('required') and not (values.get(key) or key in files):
            return refuse('%s must be filled in.' % f['title'])
    for key, options in choices(form, values).items():
        known = [o['value'] for o in options]
        if any(v not in known for v in values.get(key, '').split(',') if v):
            return refuse('There is no such choice for %s.' % key)
    sub = {'id': len(data['actionSubmissions']) + 1, 'form': form['id'],
           'user': req.user['id'] if req.user else None, 'values': values, 'files': files}
    data['actionSubmissions'].append(sub)
    return ok(message=form['reply'].format(id=sub['id'], **values),
              action={'title': 'Your %s' % form['title'].lower(), 'actionType': 1090, 'actionId': form['id'],
                      'actionParam': '&SubmissionID=%d' % sub['id']})


def catalog(req):
    """The catalog's options under the chosen value (CataValue)."""
    if not any(c['catalog'] == req.get('CataLogID') for c in data.get('actionCatalogs', [])):
        return fail('No such catalog.')
    return ok(options=catalog_options(req.get('CataLogID'), req.get('CataValue')))


ROUTES = {'/action/FormShow': form_show, '/action/FormPost': form_post, '/action/Catalog': catalog}
