#!/usr/bin/env python3
"""Rewrites the exploded AAR resources (under the build folder only) into a form Debian's aapt1 (API 29) reads.

  aar-res-fix.py FRAMEWORK_ATTRS AAR_DIR
1. <id name="x"/> in values becomes <item type="id" name="x"/>.
2. In a declare-styleable: a repeated <attr> is dropped; a framework attr (android:X) loses its format.
3. A styleable's android:X newer than API 29 becomes a local attr android_X (the R field keeps its name).
4. A style item, or an attribute in layout/drawable/color XML, naming android:X newer than API 29 is dropped.
5. A folder for API 30 and newer (values-v31, color-v31 ...) is removed: it names framework resources aapt1 lacks.
6. In layouts, a reference @id/x becomes @+id/x (aapt1 does not take forward references).
7. A <dimen> whose value is a fraction (30%) becomes an <item type="dimen" format="fraction">.
8. <macro> (aapt2 only) is dropped and each @macro/x reference is replaced by the macro's value.
"""
import os
import re
import shutil
import sys

known = set(open(sys.argv[1]).read().split())


def newer(name):
    return name not in known


def fix_values(text):
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%p?)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)

    def styleable(m):
        seen, out = set(), []
        for piece in re.split(r'(<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>)', m.group(2), flags=re.S):
            a = re.match(r'<attr\b[^>]*name="([^"]+)"', piece)
            if a:
                name = a.group(1)
                if name in seen:
                    continue
                seen.add(name)
                if name.startswith('android:'):
                    if newer(name[8:]):
                        piece = f'<attr name="android_{name[8:]}" format="reference|color|dimension|string|integer|float|boolean|fraction|enum|flags"/>'
                    else:
                        piece = re.sub(r'\s+format="[^"]*"', '', piece)
            out.append(piece)
        return m.group(1) + ''.join(out) + m.group(3)

    text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: '' if newer(m.group(1)) else m.group(0), text)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*/>',
                  lambda m: '' if newer(m.group(1)) else m.group(0), text)
    return text


def fix_file(text):
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if newer(m.group(1)) else m.group(0), text)


for root, dirs, _ in os.walk(sys.argv[2]):
    if os.path.basename(root) == 'res':
        for d in list(dirs):
            v = re.search(r'-v(\d+)(-|$)', d)
            if v and int(v.group(1)) > 29:
                shutil.rmtree(os.path.join(root, d))
                dirs.remove(d)

macros = {}
for root, _, files in os.walk(sys.argv[2]):
    if os.path.basename(root) == 'values':
        for f in files:
            path = os.path.join(root, f)
            text = open(path, encoding='utf-8').read()
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[name] = value.strip()
            if '<macro' in text:
                open(path, 'w', encoding='utf-8').write(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text))


def unmacro(text):
    for _ in range(3):
        text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


for root, _, files in os.walk(sys.argv[2]):
    parts = root.split(os.sep)
    if 'res' not in parts:
        continue
    kind = parts[-1].split('-')[0]
    for f in files:
        if not f.endswith('.xml'):
            continue
        path = os.path.join(root, f)
        text = open(path, encoding='utf-8').read()
        new = unmacro(text)
        new = fix_values(new) if kind == 'values' else fix_file(new) if kind in ('layout', 'drawable', 'color', 'anim', 'animator', 'interpolator') else new
        if kind == 'layout':
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)
