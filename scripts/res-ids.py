#!/usr/bin/env python3
"""Keeps the resource ids of the committed R.java files (com.weltanix.pos.R, com.alipay.iot.openapi.flat.R).

  res-ids.py pin BASE RES OUT writes OUT/res/values/public.xml and ids.xml: each resource that the folder RES defines gets
                              the id the committed R gives it; every committed R.id name is declared.
  res-ids.py check BASE RGEN  fails when aapt's R (under RGEN) gives a committed name another value.
attr ids can't be pinned with aapt1 (it forces attr to type 0x01), so attr and styleable are left out of both; so is anim,
whose committed ids (0x7f01xxxx) take the type number aapt1 keeps for attr.
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

COMMITTED = ['src/main/java/com/weltanix/pos/R.java', 'src/main/java/com/alipay/iot/openapi/flat/R.java']
SKIP = {'attr', 'styleable', 'anim'}


def parse_r(path):
    ids, kind = {}, None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'class (\w+) \{', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'public static (?:final )?int (\w+) = (0x[0-9a-fA-F]+|-?\d+);', line)
        if m and kind and kind not in SKIP:
            ids.setdefault(kind, {})[m.group(1)] = int(m.group(2), 0)
    return ids


def committed(base):
    ids = {}
    for rel in COMMITTED:
        for kind, names in parse_r(os.path.join(base, rel)).items():
            ids.setdefault(kind, {}).update(names)
    return ids


VALUE_KIND = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'integer': 'integer',
              'bool': 'bool', 'array': 'array', 'string-array': 'array', 'integer-array': 'array', 'plurals': 'plurals'}


def defined(res):
    """(kind, R field name) of each resource that the folder res defines."""
    found = set()
    for sub in sorted(os.listdir(res)) if os.path.isdir(res) else []:
        kind = sub.split('-')[0]
        folder = os.path.join(res, sub)
        for f in sorted(os.listdir(folder)):
            if kind == 'values':
                for el in ET.parse(os.path.join(folder, f)).getroot():
                    tag = el.get('type') if el.tag == 'item' else el.tag
                    tag = VALUE_KIND.get(tag, tag)
                    if el.get('name') and tag not in SKIP and tag != 'declare-styleable':
                        found.add((tag, el.get('name').replace('.', '_')))
            else:
                found.add((kind, f.split('.')[0]))
    return found


def pin(base, res, out):
    ids = committed(base)
    have = defined(res)
    values = os.path.join(out, 'res', 'values')
    os.makedirs(values, exist_ok=True)
    names = {}
    for kind, name in have:
        names.setdefault(kind, {})[name] = name
    # style names carry dots in res and underscores in R
    for sub in ['values']:
        folder = os.path.join(res, sub)
        for f in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
            for el in ET.parse(os.path.join(folder, f)).getroot():
                if el.tag == 'style':
                    names.setdefault('style', {})[el.get('name').replace('.', '_')] = el.get('name')
    rows = []
    for kind in sorted(ids):
        for field, value in sorted(ids[kind].items(), key=lambda kv: kv[1]):
            if kind == 'id' or field in names.get(kind, {}):
                real = field if kind == 'id' else names[kind][field]
                rows.append(f'    <public type="{kind}" name="{real}" id="0x{value:08x}"/>')
    with open(os.path.join(values, 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(rows) + '\n</resources>\n')
    declared = {n for k, n in have if k == 'id'}
    with open(os.path.join(values, 'ids.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(
            f'    <item type="id" name="{n}"/>\n' for n in sorted(ids.get('id', {})) if n not in declared) + '</resources>\n')


def check(base, rgen):
    bad = []
    for rel in COMMITTED:
        want = parse_r(os.path.join(base, rel))
        got = parse_r(os.path.join(rgen, rel.split('src/main/java/')[1]))
        for kind, names in want.items():
            for name, value in names.items():
                if name in got.get(kind, {}) and got[kind][name] != value:
                    bad.append(f'{rel}: {kind}.{name} is 0x{got[kind][name]:08x}, committed 0x{value:08x}')
    if bad:
        sys.exit('resource ids differ from the committed R:\n' + '\n'.join(bad))


if __name__ == '__main__':
    {'pin': pin, 'check': check}[sys.argv[1]](*sys.argv[2:])
