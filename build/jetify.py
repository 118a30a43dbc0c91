#!/usr/bin/env python3
"""Rewrites old support-library names to AndroidX in the class files of AARs built on it (as Jetifier does), with the
type map of jetifier-core's default.generated.config. Usage: jetify.py CONFIG CLASSES_DIR DIR..."""
import json, os, re, struct, sys

conf = json.loads("\n".join(l for l in open(sys.argv[1], encoding="utf-8") if not l.lstrip().startswith("#")))
types = conf["map"]["types"]
name = re.compile(rb"(android/support|android/arch|android/databinding)/[\w/$]+")
dotted = re.compile(rb"(android\.support|android\.arch|android\.databinding)\.[\w.$]+")


def mapped(slashed):
    outer, _, inner = slashed.partition("$")
    to = types.get(outer)
    return None if to is None else to + ("$" + inner if inner else "")


def fix(m, dots=False):
    s = m.group(0).decode()
    if dots:
        to = mapped(s.replace(".", "/"))
        return m.group(0) if to is None else to.replace("/", ".").encode()
    to = mapped(s)
    return m.group(0) if to is None else to.encode()


def rewrite(data):
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    i, pos = 1, 10
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            s = name.sub(fix, s)
            s = dotted.sub(lambda m: fix(m, True), s)
            out += bytes([1]) + struct.pack(">H", len(s)) + s
            pos += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 9: 5, 10: 5, 11: 5, 12: 5, 17: 5, 18: 5, 15: 4}[tag]
            out += data[pos:pos + size]
            pos += size
            if tag in (5, 6):
                i += 1
        i += 1
    return bytes(out + data[pos:])


root = sys.argv[2]
keep = ("androidx/", "android/", "com/google/android/material/")  # androidx and material keep their names
for pkg in sys.argv[3:]:
    for d, _, fs in os.walk(os.path.join(root, pkg)):
        if (os.path.relpath(d, root) + "/").startswith(keep):
            continue
        for f in fs:
            if not f.endswith(".class"):
                continue
            p = os.path.join(d, f)
            data = open(p, "rb").read()
            if b"android/support" in data or b"android.support" in data or b"android/arch" in data:
                open(p, "wb").write(rewrite(data))
