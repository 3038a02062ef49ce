#!/usr/bin/env python3
"""Stand-in for the app's content API (api.tvapp.example and apps.tvsource.example), which can't be had here.

It answers the requests that the app sends through the JVM's HTTP proxy setting, in absolute form,
computing each answer from channels.json beside this file. Usage: python3 stubs/tv_api.py PORT
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from pathlib import Path
from urllib.parse import parse_qs, urlsplit

DATA = json.loads((Path(__file__).parent / "channels.json").read_text(encoding="utf-8"))
SECTIONS = ("cctvList", "wsList", "sportList", "gtList")


def channels(match):
    return [{"id": c["id"], "title": c["title"], "pic": c["pic"]} for c in DATA["channels"] if match(c)]


def answer(path, query):
    """The "data" member for a path and its query, or None for an unknown path."""
    if path == "/tv-app/nav":
        return DATA["categories"]
    if path == "/tv-app/index":
        return {section: channels(lambda c: c["index"] == section) for section in SECTIONS}
    if path == "/tv-app/list":
        category = query.get("cateId", [""])[0]
        return channels(lambda c: str(c["category"]) == category)
    if path == "/tv-app/province":
        return [dict(p, sonList=channels(lambda c: c["province"] == p["id"])) for p in DATA["provinces"]]
    if path == "/tv-app/search":
        keyword = query.get("keyword", [""])[0].casefold()
        return channels(lambda c: keyword in c["title"].casefold())
    return None


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        data = answer(url.path, parse_qs(url.query))
        if data is None:
            self.send_error(404)
            return
        body = json.dumps({"data": data}, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
