"""Reading: content pages (page by page, optimised for reading or original), the picture viewer's
sets and each picture's actions, and the media clips the player plays (WAV, made from their notes)."""
import math, re, struct

from store import data, fail, ok


def content_show(req):
    """One page of a content. Unless NoOptimize is 1 the page is optimised for reading: scripts,
    styles, menus and ads go, and pictures are sized to the reader's width."""
    key = req.get('SourceID') or req.get('Param')
    item = next((c for c in data.get('contentPages', []) if c['id'] == key), None)
    if item is None:
        return fail('This page is no longer available.')
    pages = item['pages']
    index = req.int('Page', 1)
    if not 1 <= index <= len(pages):
        return fail('No such page.')
    markup = pages[index - 1]
    if req.int('NoOptimize') != 1:
        markup = optimise(markup, req.int('Width'))
    return ok(title=item['title'], content=markup, pageCount=len(pages), orgUrl=item.get('orgUrl', ''),
              share={'title': item['title']})


def optimise(markup, width):
    markup = re.sub(r'(?is)<(script|style|nav)\b.*?</\1>', '', markup)
    markup = re.sub(r'(?is)<div class="(?:ad|menu)">.*?</div>', '', markup)
    if width > 0:
        markup = re.sub(r'(?i)<img\b([^>]*?)\s*/?>',
                        lambda m: '<img%s width="%d">' % (re.sub(r'\s(?:width|height)="[^"]*"', '', m.group(1)), width), markup)
    return markup


def find_picture(url):
    """The set holding the picture at this address, and the picture's place in it."""
    for album in data.get('pictureSets', []):
        for i, picture in enumerate(album['pictures']):
            if picture['imageUrl'] == url:
                return album, i
    return None, -1


def picture_set(req):
    album, index = find_picture(req.get('SourceID'))
    if album is None:
        return fail('This picture is in no album.')
    pictures = [{'title': p['title'], 'imageUrl': p['imageUrl']} for p in album['pictures']]
    return ok(title=album['title'], pictures=pictures, index=index)


def picture_actions(req):
    """What can be done with a picture: share it (its title, address and caption), then its own actions."""
    album, index = find_picture(req.get('SourceID'))
    if album is None:
        return fail('This picture is in no album.')
    picture = album['pictures'][index]
    share = {'title': 'Share this picture', 'actionType': 1063, 'sourceId': picture['imageUrl'],
             'actionParam': picture.get('caption', '')}
    return {'StatusInfo': {'success': True, 'message': picture['title'], 'actions': [share] + picture.get('actions', []),
                           'noRetry': True}}


def media_clip(req):
    """A clip as 8 kHz 8-bit mono WAV: its notes one after another, each as long as the clip allows."""
    clip = next((m for m in data.get('media', []) if m['id'] == req.get('ID')), None)
    if clip is None:
        return fail('No such clip.')
    rate, notes = 8000, clip['notes']
    each = int(rate * clip['seconds'] / len(notes))
    samples = bytes(int(128 + 100 * math.sin(2 * math.pi * f * i / rate)) for f in notes for i in range(each))
    header = b'RIFF' + struct.pack('<I', 36 + len(samples)) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, rate, rate, 1, 8)
    return header + b'data' + struct.pack('<I', len(samples)) + samples, 'audio/wav'


ROUTES = {'/content/ContentShow': content_show, '/content/PictureSet': picture_set,
          '/content/PictureActions': picture_actions, '/media/Clip': media_clip}
