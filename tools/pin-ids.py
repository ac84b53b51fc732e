#!/usr/bin/env python3
"""Writes a public.xml that pins each resource that exists in the given res folders to its id in R.java.

The first R.java is the app's; each further one (another package's R class of the first commit, joined by ':')
pins the names that those before it do not hold, to an id that they do not give, of the app's package (0x7f).

aapt (v1) aborts unless attr is the package's first type (0x01), where R.java has anim; so the ids are
written with types 0x01 and 0x04 swapped, and tools/swap-types.py swaps them back in aapt's output.

usage: pin-ids.py R.java[:OTHER_R.java...] OUT/values/public.xml RES_DIR...
"""
import os, re, sys
from xml.etree import ElementTree as ET

VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'bool': 'bool',
              'integer': 'integer', 'plurals': 'plurals', 'fraction': 'fraction', 'attr': 'attr',
              'array': 'array', 'string-array': 'array', 'integer-array': 'array', 'drawable': 'drawable'}
AAPT = '{http://schemas.android.com/aapt}'


def existing(res_dirs):
    found = set()
    for res in res_dirs:
        for folder in sorted(os.listdir(res)):
            kind = folder.split('-')[0]
            path = os.path.join(res, folder)
            for name in sorted(os.listdir(path)):
                file = os.path.join(path, name)
                if kind != 'values':
                    found.add((kind, name.split('.')[0]))
                if not name.endswith('.xml'):
                    continue
                try:
                    root = ET.parse(file).getroot()
                except ET.ParseError:
                    continue
                for el in root.iter():
                    for key, value in el.attrib.items():
                        if isinstance(value, str) and value.startswith('@+id/'):
                            found.add(('id', value[5:]))
                    if kind != 'values':
                        continue
                    name_attr = el.get('name')
                    if not name_attr or name_attr.startswith('android:'):
                        continue
                    if el.tag == 'item' and el.get('type') and el in list(root):
                        found.add((el.get('type'), name_attr))
                    elif el.tag in VALUE_TAGS and (el in list(root) or el.tag == 'attr'):
                        found.add((VALUE_TAGS[el.tag], name_attr.replace('.', '_') if el.tag != 'style' else name_attr))
    return found


def swap(value):
    """Swaps type ids 0x01 and 0x04 of package 0x7f; other ids are returned as they are."""
    if value >> 24 == 0x7f and (value >> 16) & 0xff in (0x01, 0x04):
        return value ^ (0x05 << 16)
    return value


def main():
    r_javas, out, res_dirs = sys.argv[1].split(':'), sys.argv[2], sys.argv[3:]
    found = existing([d for d in res_dirs if os.path.isdir(d)])
    styles = {n.replace('.', '_'): n for k, n in found if k == 'style'}
    lines, pinned, ids = [], set(), set()
    for r_java in r_javas:
        kind, named = None, {}
        for line in open(r_java, encoding='utf-8'):
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                kind = m.group(1)
                continue
            m = re.match(r'\s*public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
            if not m or kind == 'styleable':
                continue
            name, value = m.group(1), int(m.group(2), 0)
            named[kind, name] = value
            if (kind, name) in pinned or value in ids or value >> 24 != 0x7f:
                continue
            if kind == 'style':
                name = styles.get(name)
                if name is None:
                    continue
            elif (kind, name) not in found:
                continue
            if kind == 'id':  # aapt does not count an @+id of a layout as defined here
                lines.append(f'    <item type="id" name="{name}" />')
            lines.append(f'    <public type="{kind}" name="{name}" id="0x{swap(value):08x}" />')
        pinned |= named.keys()
        ids |= set(named.values())
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(lines) + '\n</resources>\n')


if __name__ == '__main__':
    main()
