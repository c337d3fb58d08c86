"""Posts and their reposts, comments (liked, replied to, deleted), persons' pages, shaking and the
friend dynamics: the detail pages (content types 3 and 301) and the calls their screens make."""
import time
from urllib.parse import parse_qsl

from store import data, fail, ok

REPLIES_PAGE = 5  # reposts and comments a post's page lists at a time


def person(user_id):
    return next((p for p in data.get('people', []) if p['id'] == user_id), {'id': user_id, 'name': 'Guest'})


def me(req):
    """The user making the call: who logged in, else the guest (id 0)."""
    return (req.user['id'], req.user['name']) if req.user else (0, 'Guest')


def comment_json(c, user_id):
    who = person(c['userId'])
    return {'id': c['id'], 'parentId': c.get('parentId', 0), 'userId': c['userId'], 'name': c.get('name') or who['name'],
            'avatarUrl': who.get('avatarUrl', ''), 'badgeType': who.get('badge', 0), 'content': c['content'], 'tag': c['content'],
            'time': c['time'], 'likeCount': len(c.get('likes', [])), 'deletable': c['userId'] == user_id,
            'pictures': c.get('pictures', [])}


def comments_of(item_id):
    return sorted((c for c in data.get('comments', []) if c['itemId'] == item_id), key=lambda c: -c['id'])


def comment_page(req, reviews):
    """A page of an item's comments, newest first: all of them, or the reviews and the replies to
    them; with self=1 only the user's own."""
    user_id, _ = me(req)
    items = comments_of(req.int('ItemID'))
    if reviews:
        review_ids = {c['id'] for c in items if c.get('review')}
        items = [c for c in items if c['id'] in review_ids or c.get('parentId') in review_ids]
    if req.get('self') == '1':
        items = [c for c in items if c['userId'] == user_id]
    index, size = max(req.int('PageIndex', 1), 1), max(req.int('PageSize', 20), 1)
    count = max(1, (len(items) + size - 1) // size)
    return ok(paging={'currentPage': index, 'pageCount': count},
              comments=[comment_json(c, user_id) for c in items[(index - 1) * size:index * size]])


def comment_send(req):
    """A new comment, a reply (to ReplyID, in the thread ParentID) or, with an order's params, a review."""
    content = req.get('Content').strip()
    pictures = [{'sourceId': '/files/uploads/%s.png' % p} for p in req.get('PicIds').split(',') if p]
    if not content and not pictures:
        return fail('Please write your comment first.')
    user_id, name = me(req)
    reply = next((c for c in data.get('comments', []) if c['id'] == req.int('ReplyID')), None)
    item_id = reply['itemId'] if reply else req.int('ItemID')
    comment = {'id': max([c['id'] for c in data.get('comments', [])] + [0]) + 1, 'itemId': item_id, 'userId': user_id,
               'name': name, 'content': content, 'time': time.strftime('%Y-%m-%d %H:%M'), 'pictures': pictures,
               'parentId': (req.int('ParentID') or reply['id']) if reply else 0, 'review': bool(req.get('OrderID'))}
    data.setdefault('comments', []).append(comment)
    return ok(message='Comment posted.', comment=comment_json(comment, user_id))


def find_comment(req):
    return next((c for c in data.get('comments', []) if c['id'] == req.int('commentId')), None)


def comment_delete(req):
    comment = find_comment(req)
    if comment is None:
        return fail('This comment is gone.')
    if comment['userId'] != me(req)[0]:
        return fail('You can only delete your own comments.')
    data['comments'].remove(comment)
    return ok(message='Comment deleted.')


def comment_approval(req):
    """A like: each user likes a comment once."""
    comment = find_comment(req)
    if comment is None:
        return fail('This comment is gone.')
    likes = comment.setdefault('likes', [])
    if me(req)[0] in likes:
        return fail('You already like this comment.')
    likes.append(me(req)[0])
    return ok(message='Thanks for your like!')


def user_json(user_id):
    who = person(user_id)
    return {'id': user_id, 'name': who['name'], 'avatarUrl': who.get('avatarUrl', ''), 'smallAvatarUrl': who.get('avatarUrl', '')}


def post_item(post):
    item = {'id': post['id'], 'user': user_json(post['userId']), 'segments': post['segments'], 'time': post['time'],
            'forwardCount': len(post.get('forwards', [])), 'commentCount': len(comments_of(int(post['id'])))}
    if post.get('image'):
        item['image'] = {'url': post['image']}
    origin = next((p for p in data.get('posts', []) if p['id'] == post.get('repostOf')), None)
    if origin:
        item['repost'] = post_item(origin)
    return item


def reply_rows(post, kind):
    """A post's reposts or comments, as the post's lists show them."""
    if kind == 'forward':
        return [{'user': user_json(f['userId']), 'segments': [{'text': f['text']}], 'time': f['time']} for f in post.get('forwards', [])]
    return [{'id': str(c['id']), 'user': user_json(c['userId']), 'segments': [{'text': c['content']}], 'time': c['time']}
            for c in comments_of(int(post['id']))]


def replies(post, kind, index):
    rows = reply_rows(post, kind)
    more = index * REPLIES_PAGE < len(rows)
    return {'items': rows[(index - 1) * REPLIES_PAGE:index * REPLIES_PAGE], 'nextPage': index + 1 if more else None}


def find_post(post_id):
    return next((p for p in data.get('posts', []) if p['id'] == post_id), None)


def detail_page(req):
    """A post's or a person's detail page, named in the action's parameters (PostID, PersonID)."""
    params = dict(parse_qsl(req.get('Param').lstrip('&')))
    if 'PostID' in params:
        post = find_post(params['PostID'])
        if post is None:
            return fail('This post has been deleted.')
        detail = {'item': post_item(post), 'forwardPage': replies(post, 'forward', 1), 'commentPage': replies(post, 'comment', 1),
                  'replyInfo': {'title': 'Comments', 'actionType': 222, 'actionParam': '&ItemID=%s&ShopID=0' % post['id']}}
        return ok(title=person(post['userId'])['name'], content=detail, pageCount=1)
    page = next((p for p in data.get('personPages', []) if p['id'] == params.get('PersonID')), None)
    if page is None:
        return fail('This page is no longer available.')
    return ok(title=page['title'], content={'items': page['items']}, pageCount=1)


def post_replies(req):
    post = find_post(req.get('PostID'))
    if post is None:
        return fail('This post has been deleted.')
    index = max(req.int('Page', 1), 1)
    count = max(1, -(-len(reply_rows(post, req.get('List'))) // REPLIES_PAGE))
    return ok(detail={'replies': replies(post, req.get('List'), index)}, paging={'currentPage': index, 'pageCount': count})


def friend_dynamics(req):
    """What others did lately, newest first: their posts (with pictures) and their comments."""
    user_id, _ = me(req)

    def entry(user, text, when, **more):
        return dict(nickname=person(user)['name'], avatarUrl=person(user).get('avatarUrl', ''), content=text, time=when, **more)
    entries = [entry(p['userId'], ''.join(s['text'] for s in p['segments']), p['time'], location=p.get('location', ''),
                     pictures=[{'sourceId': p['image']}] if p.get('image') else [],
                     action={'title': 'Post', 'actionType': 10, 'contentType': 3, 'actionParam': '&PostID=' + p['id']})
               for p in data.get('posts', []) if p['userId'] != user_id]
    entries += [entry(c['userId'], c['content'], c['time'], likeCount=len(c.get('likes', [])),
                      action={'title': 'Comments', 'actionType': 222, 'actionParam': '&ItemID=%d&ShopID=0' % c['itemId']})
                for c in data.get('comments', []) if c['userId'] != user_id]
    entries.sort(key=lambda e: e['time'], reverse=True)
    index, size = max(req.int('PageIndex', 1), 1), max(req.int('PageSize', 20), 1)
    return ok(items=entries[(index - 1) * size:index * size])


def shake(req):
    """The next card of the pool the shake names, in turn."""
    pool = next((p for p in data.get('shakePools', []) if p['id'] == req.get('Pool')), None)
    if pool is None or not pool['cards']:
        return fail('Nothing turned up.')
    pool['next'] = pool.get('next', -1) + 1
    return ok(card=pool['cards'][pool['next'] % len(pool['cards'])])


ROUTES = {'/content/DetailPage': detail_page, '/content/PostReplies': post_replies, '/content/Shake': shake,
          '/weshop/item/WsCommentList': lambda req: comment_page(req, False),
          '/weshop/item/WsReviewList': lambda req: comment_page(req, True),
          '/weshop/item/WsCommentSend': comment_send, '/weshop/item/WsCommentDelete': comment_delete,
          '/weshop/item/WsCommentApproval': comment_approval, '/weshop/friend/WsFriendDynamics': friend_dynamics}
