#!/usr/bin/env python3
"""Stand-in for the app's server, which can't be had: answers the app's calls on this machine.

Run: python3 stubs/server/server.py [port]   (default 18080, the app's server_url setting)

Each module in routes/ maps paths (without the page extension) to handlers; a handler gets the
request and answers a dict, sent as JSON, or a file as (bytes, content type). The data starts
from the files in data/ and lives in memory while the server runs. Paths under /files/ answer a picture of one solid colour.
"""
import email.parser, email.policy, importlib, json, os, pkgutil, struct, sys, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import store  # noqa: E402

ROUTES = {}
for info in pkgutil.iter_modules([os.path.join(os.path.dirname(os.path.abspath(__file__)), 'routes')]):
    ROUTES.update(importlib.import_module('routes.' + info.name).ROUTES)


class Request:
    """A call: its path, its parameters (query and form body together), the files a multipart
    body uploads (name: (bytes, content type)) and the user it is for."""

    def __init__(self, path, params, files=None):
        self.path = path
        self.params = params
        self.files = files or {}
        self.user = store.user_by_token(params.get('LoginStr', ''))

    def get(self, name, default=''):
        return self.params.get(name, default)

    def int(self, name, default=0):
        try:
            return int(self.params.get(name, default))
        except ValueError:
            return default


def png(name):
    """A small PNG of one colour, taken from the name so that pictures can be told apart."""
    crc = zlib.crc32(name.encode())
    colour = bytes(((crc >> 16) & 0xff, (crc >> 8) & 0xff, crc & 0xff))
    width = height = 64
    raw = b''.join(b'\x00' + colour * width for _ in range(height))

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', width, height, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


class Handler(BaseHTTPRequestHandler):
    def answer(self, body, kind='application/json; charset=utf-8', code=200):
        self.send_response(code)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def handle_call(self, body='', files=None):
        url = urlsplit(self.path)
        params = dict(parse_qsl(url.query, keep_blank_values=True))
        params.update(parse_qsl(body, keep_blank_values=True))
        path, _ = os.path.splitext(url.path)
        if url.path.startswith('/files/'):
            return self.answer(png(url.path), 'image/png')
        route = ROUTES.get(path) or ROUTES.get(path.lower())
        if route is None:
            return self.answer(b'{"error": "no such call"}', code=404)
        with store.lock:
            result = route(Request(path, params, files))
        if isinstance(result, tuple):  # (bytes, content type): a file such as a media clip
            return self.answer(*result)
        self.answer(json.dumps(result, ensure_ascii=False).encode('utf-8'))

    def do_GET(self):
        self.handle_call()

    def do_POST(self):
        length = int(self.headers.get('Content-Length') or 0)
        body = self.rfile.read(length)
        kind = self.headers.get('Content-Type', '')
        if kind.startswith('multipart/'):
            parts = email.parser.BytesParser(policy=email.policy.default).parsebytes(
                b'Content-Type: ' + kind.encode() + b'\r\n\r\n' + body).iter_parts()
            return self.handle_call('', {p.get_param('name', header='content-disposition'): (p.get_payload(decode=True), p.get_content_type())
                                         for p in parts})
        self.handle_call(body.decode('utf-8'))

    def log_message(self, fmt, *args):
        sys.stderr.write('stub server: ' + fmt % args + '\n')


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18080
    print('stub server on port %d' % port, flush=True)
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
