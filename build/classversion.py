#!/usr/bin/env python3
"""Lowers Java 7 class files (version 51) that carry no stack maps to version 50, under the given directories.

Such files are made for dex (the WeChat SDK's are): dex ignores stack maps, a JVM's verifier requires them from version
51 on, and verifies version 50 files without them by type inference. Files with stack maps, or of another version,
are left as they are. Usage: classversion.py DIR...
"""
import os
import sys

changed = 0
for root_dir in sys.argv[1:]:
    for root, _, files in os.walk(root_dir):
        for name in files:
            if not name.endswith('.class'):
                continue
            path = os.path.join(root, name)
            with open(path, 'rb') as f:
                data = bytearray(f.read())
            if data[:4] != b'\xca\xfe\xba\xbe' or int.from_bytes(data[6:8], 'big') != 51 or b'StackMapTable' in data:
                continue
            data[6:8] = (50).to_bytes(2, 'big')
            with open(path, 'wb') as f:
                f.write(data)
            changed += 1
print('classversion: %d class files set to version 50' % changed)
