"""Accounts: register, log in by name and password or by a phone code, the login check, log out,
nickname and password changes, and the app's update check.

A login hands out the user's login string (token); the app sends it back as LoginStr, which the
server resolves with store.user_by_token. Other routes may import need_login.
/sms/Outbox stands in for the SMS network: it lists the login codes texted to a phone.
"""
import random
import secrets

from store import data, fail, ok

LOGIN_ACTION = {'title': 'Log in', 'actionType': 1100}


def need_login(req):
    """None when the call comes from a logged-in user, else the refusal to answer, which offers
    the login screen."""
    return None if req.user else fail('Please log in first.', [LOGIN_ACTION])


def issue_token(user):
    """The user's login string, made at the first login and kept until logout."""
    if not user.get('token'):
        user['token'] = secrets.token_hex(16)
    return user['token']


def login_answer(user, message):
    token = issue_token(user)
    return ok(message=message, loginString=token, user=user['name'], userId=user['id'],
              userName=user.get('nickname') or user['name'], userToken=token, phone=user.get('phone', ''))


def add_user(name, password, phone):
    users = data.setdefault('users', [])
    user = {'id': max([u['id'] for u in users] + [0]) + 1, 'name': name, 'password': password, 'phone': phone}
    users.append(user)
    return user


def user_login(req):
    name, password = req.get('u').strip(), req.get('p')
    user = next((u for u in data.get('users', []) if u['name'] == name), None)
    if user is None or user['password'] != password:
        return fail('Wrong user name or password.')
    return login_answer(user, 'Welcome back, %s.' % name)


def user_register(req):
    name, phone, password = req.get('u').strip(), req.get('phone').strip(), req.get('p')
    if not name or not phone:
        return fail('Please enter your name and phone number.')
    if len(password) < 6:
        return fail('The password needs at least 6 characters.')
    if password != req.get('p2'):
        return fail('The passwords do not match.')
    if any(u['name'] == name for u in data.get('users', [])):
        return fail('The name %s is taken.' % name)
    if any(u.get('phone') == phone for u in data.get('users', [])):
        return fail('This phone number is already registered.')
    return login_answer(add_user(name, password, phone), 'Registered. Welcome, %s.' % name)


def password_edit(req):
    refused = need_login(req)
    if refused:
        return refused
    if req.user['password'] != req.get('OldPassWord'):
        return fail('The current password is wrong.')
    if len(req.get('NewPassWord')) < 6:
        return fail('The new password needs at least 6 characters.')
    req.user['password'] = req.get('NewPassWord')
    return ok(message='Your password has been changed.')


def name_edit(req):
    refused = need_login(req)
    if refused:
        return refused
    nickname = req.get('NickName').strip()
    if not nickname:
        return fail('Please enter a nickname.')
    req.user['nickname'] = nickname
    req.user['note'] = req.get('NoteName').strip()
    return ok(message='Your nickname is now %s.' % nickname)


def send_phone_code(req):
    """Texts a six-digit login code to the phone; the texts go to the stand-in's outbox."""
    phone = req.get('phone').strip()
    if len(phone) != 11 or not phone.isdigit():
        return fail('This phone number is not valid.')
    code = '%06d' % random.randrange(1000000)
    data.setdefault('phoneCodes', {})[phone] = code
    data.setdefault('sms', []).append({'phone': phone, 'text': 'Your login code is %s.' % code})
    return ok(message='The code has been sent.')


def login_by_phone(req):
    """Logs in the phone's user with the code last texted to it; a new phone gets an account."""
    phone, code = req.get('phone').strip(), req.get('code').strip()
    if not code or data.get('phoneCodes', {}).get(phone) != code:
        return fail('The code is wrong or has expired.')
    del data['phoneCodes'][phone]
    user = next((u for u in data.get('users', []) if u.get('phone') == phone), None)
    if user is None:
        user = add_user(phone, secrets.token_hex(8), phone)
    return login_answer(user, 'Logged in as %s.' % user['name'])


def login_check(req):
    refused = need_login(req)
    return refused or login_answer(req.user, '')


def logout(req):
    refused = need_login(req)
    if refused:
        return refused
    req.user['token'] = ''
    return ok(message='Logged out.')


def sms_outbox(req):
    """The stand-in's SMS outbox: the texts sent to one phone, newest first."""
    return ok(items=[m for m in reversed(data.get('sms', [])) if m['phone'] == req.get('phone')])


def update(req):
    """The newest release of the app."""
    releases = data.get('releases', [])
    if not releases:
        return fail('You have the newest version.')
    newest = max(releases, key=lambda r: [int(p) for p in r['version'].split('.')])
    return ok(**newest)


ROUTES = {'/passport/UserLogin': user_login, '/passport/UserRegister': user_register,
          '/passport/UserPswEdit': password_edit, '/passport/UserNameEdit': name_edit,
          '/weshop/login/WsUserLoginSendPhoneCode': send_phone_code,
          '/weshop/login/WsUserLoginByPhone': login_by_phone, '/weshop/login/WsUserLoginCheck': login_check,
          '/weshop/login/WsUserLogout': logout, '/sms/Outbox': sms_outbox, '/utility/Update': update}
