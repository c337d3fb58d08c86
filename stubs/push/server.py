#!/usr/bin/env python3
"""Stand-in for the push server that TuisongService keeps its connection to, which can't be had.

Run:   python3 stubs/push/server.py [port]       (default 18081, the app's push_server_port)
Queue: python3 stubs/push/server.py send <port> <LoginStr> <text> [ZhuiType] [ZhuiID]

One JSON object a line. The app connects and says who it is: {"LoginStr": "..."}; it then gets
each message queued for that login string (at once, or when it connects again) as
{"NewLastID": n, "NewContent": ..., "ZhuiType": ..., "ZhuiID": ..., "SCID": 0, "SoftID": 0}.
A queueing connection sends {"To": "<LoginStr>", "NewContent": ..., ...} and is answered
{"NewLastID": n}, the id the server gave the message.
"""
import json, select, socket, sys, threading
from socketserver import StreamRequestHandler, ThreadingTCPServer

queues = {}
cond = threading.Condition()
next_id = [0]


def closed(conn):
    """Whether the other side has hung up (it sends nothing after its first line)."""
    try:
        return bool(select.select([conn], [], [], 0)[0]) and conn.recv(1) == b''
    except OSError:
        return True


class Handler(StreamRequestHandler):
    def handle(self):
        hello = json.loads(self.rfile.readline() or '{}')
        if 'To' in hello:
            with cond:
                next_id[0] += 1
                message = {'NewLastID': next_id[0], 'NewContent': hello.get('NewContent', ''),
                           'ZhuiType': int(hello.get('ZhuiType', 0)), 'ZhuiID': int(hello.get('ZhuiID', 0)),
                           'SCID': 0, 'SoftID': 0}
                queues.setdefault(hello['To'], []).append(message)
                cond.notify_all()
            self.wfile.write((json.dumps({'NewLastID': message['NewLastID']}) + '\n').encode())
            return
        queue = queues.setdefault(hello.get('LoginStr', ''), [])
        while not closed(self.connection):
            with cond:
                if not queue:
                    cond.wait(0.2)
                    continue
                message = queue.pop(0)
            try:
                self.wfile.write((json.dumps(message, ensure_ascii=False) + '\n').encode('utf-8'))
            except OSError:
                with cond:
                    queue.insert(0, message)
                return


def send(port, to, text, kind=0, source=0):
    with socket.create_connection(('127.0.0.1', port)) as s:
        s.sendall((json.dumps({'To': to, 'NewContent': text, 'ZhuiType': kind, 'ZhuiID': source}) + '\n').encode('utf-8'))
        return json.loads(s.makefile().readline())


if __name__ == '__main__':
    if len(sys.argv) > 1 and sys.argv[1] == 'send':
        print(send(int(sys.argv[2]), *sys.argv[3:]))
    else:
        port = int(sys.argv[1]) if len(sys.argv) > 1 else 18081
        ThreadingTCPServer.allow_reuse_address = True
        ThreadingTCPServer.daemon_threads = True
        print('push server on port %d' % port, flush=True)
        ThreadingTCPServer(('127.0.0.1', port), Handler).serve_forever()
