#!/usr/bin/env python3
"""Copies an AAR's res folder into a form that Debian's aapt (v1, API 29 framework) reads.

usage: res-compat.py FRAMEWORK_ATTRS SRC_RES DST_RES
aapt2's shorthand is spelled out (<id name> as <item type="id">, a fraction dimen as an item of that format, @macro references replaced by the
macro's value), an attr that a declare-styleable names twice is kept once, a framework attr there
loses the format that would define it anew, and framework attributes
newer than the framework package (android:lStar and the like) are dropped, but for a declare-styleable's,
which become attrs of the app's own (android_lStar; listed in newer-attrs.txt), and the folders for
newer versions; a layout's reference to an id that a later view declares is written as a declaration.
"""
import os, re, shutil, sys
from xml.etree import ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
FRAMEWORK_API = 29


def main():
    attrs_file, src, dst = sys.argv[1:4]
    known = set(open(attrs_file).read().split())
    macros, newer = {}, set()
    trees = {}
    for folder in sorted(os.listdir(src)):
        for name in sorted(os.listdir(os.path.join(src, folder))):
            path = os.path.join(folder, name)
            if name.endswith('.xml'):
                trees[path] = ET.parse(os.path.join(src, path))
                if folder.startswith('values'):
                    for el in trees[path].getroot():
                        if el.tag == 'macro':
                            macros[el.get('name')] = (el.text or '').strip()

    def fix(text):
        if text is None or '@macro/' not in text:
            return text
        for _ in range(5):
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        return text

    def known_attr(name):
        return not name.startswith('android:') or name[8:] in known

    ET.register_namespace('android', ANDROID[1:-1])
    ET.register_namespace('app', 'http://schemas.android.com/apk/res-auto')
    ET.register_namespace('tools', 'http://schemas.android.com/tools')
    ET.register_namespace('aapt', 'http://schemas.android.com/aapt')
    for folder in sorted(os.listdir(src)):
        version = re.search(r'-v(\d+)', folder)
        if version and int(version.group(1)) > FRAMEWORK_API:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in sorted(os.listdir(os.path.join(src, folder))):
            path = os.path.join(folder, name)
            if path not in trees:
                shutil.copyfile(os.path.join(src, path), os.path.join(dst, path))
                continue
            root = trees[path].getroot()
            for parent in list(root.iter()):
                seen = set()
                for el in list(parent):
                    if el.tag == 'macro' or (el.tag == 'item' and not known_attr(el.get('name', ''))) \
                            or (parent.tag == 'declare-styleable' and el.tag == 'attr' and el.get('name') in seen):
                        parent.remove(el)
                        continue
                    if parent.tag == 'declare-styleable' and el.tag == 'attr' and not known_attr(el.get('name')):
                        # keeps the library's R field (Styleable_android_x) under an attr of its own
                        newer.add(el.get('name'))
                        el.set('name', el.get('name').replace(':', '_'))
                    if el.tag == 'id':
                        el.tag = 'item'
                        el.set('type', 'id')
                    if el.tag == 'dimen' and (el.text or '').strip().endswith('%'):
                        el.tag = 'item'
                        el.set('type', 'dimen')
                        el.set('format', 'fraction')
                    if parent.tag == 'declare-styleable':
                        seen.add(el.get('name'))
                        if el.get('name', '').startswith('android:'):
                            el.attrib.pop('format', None)
                    el.text = fix(el.text)
            for el in root.iter():
                for key in list(el.attrib):
                    if key.startswith(ANDROID) and key[len(ANDROID):] not in known:
                        del el.attrib[key]
                    elif not folder.startswith('values') and el.get(key).startswith('@id/'):
                        el.set(key, '@+id/' + el.get(key)[4:])
                    else:
                        el.set(key, fix(el.get(key)))
            trees[path].write(os.path.join(dst, path), encoding='utf-8', xml_declaration=True)
    with open(os.path.join(os.path.dirname(dst), 'newer-attrs.txt'), 'w') as f:
        f.write(''.join(name.replace(':', '_') + '\n' for name in sorted(newer)))


if __name__ == '__main__':
    main()
