#!/usr/bin/env python3
"""Swaps resource types 0x01 and 0x04 of package 0x7f in an aapt-built package and R.java files.

usage: swap-types.py PACKAGE.ap_ [R.java ...]
tools/pin-ids.py hands aapt the ids of R.java with these two types swapped (aapt wants attr first);
this puts every id back: the type chunks and type names of resources.arsc, each reference, attr key
and parent in it, and the attr map and values of each compiled XML file.
"""
import re, struct, sys, zipfile

REFERENCE_TYPES = {0x01, 0x02, 0x07, 0x08}  # reference, attribute, dynamic reference, dynamic attribute


def swap(value):
    if value >> 24 == 0x7f and (value >> 16) & 0xff in (0x01, 0x04):
        return value ^ (0x05 << 16)
    return value


def swap_u32(buf, at):
    struct.pack_into('<I', buf, at, swap(struct.unpack_from('<I', buf, at)[0]))


def swap_value(buf, at):
    """A Res_value at `at`: size u16, res0 u8, dataType u8, data u32."""
    if buf[at + 3] in REFERENCE_TYPES:
        swap_u32(buf, at + 4)


def chunks(buf, start, end):
    while start < end:
        kind, header, size = struct.unpack_from('<HHI', buf, start)
        yield kind, start, header, size
        start += size


def swap_type_names(buf, pool):
    """Swaps the strings of type ids 1 and 4 (indices 0 and 3) of the package's type-name pool."""
    _, header, _, count = struct.unpack_from('<HHII', buf, pool)
    if count >= 4:
        first, fourth = pool + header, pool + header + 12
        a, b = struct.unpack_from('<I', buf, first)[0], struct.unpack_from('<I', buf, fourth)[0]
        struct.pack_into('<I', buf, first, b)
        struct.pack_into('<I', buf, fourth, a)


def fix_table(data):
    buf = bytearray(data)
    _, header, size = struct.unpack_from('<HHI', buf, 0)
    for kind, at, head, length in chunks(buf, header, size):
        if kind != 0x0200:  # package
            continue
        package_id = struct.unpack_from('<I', buf, at + 8)[0]
        if package_id != 0x7f:
            continue
        type_strings = struct.unpack_from('<I', buf, at + 8 + 4 + 256)[0]
        swap_type_names(buf, at + type_strings)
        for sub, sat, shead, slen in chunks(buf, at + head, at + length):
            if sub in (0x0201, 0x0202) and buf[sat + 8] in (0x01, 0x04):
                buf[sat + 8] ^= 0x05
            if sub != 0x0201:
                continue
            count, entries = struct.unpack_from('<II', buf, sat + 12)
            flags = buf[sat + 9]
            for i in range(count):
                if flags & 0x01:  # sparse: u16 index, u16 offset/4
                    offset = struct.unpack_from('<H', buf, sat + shead + 4 * i + 2)[0] * 4
                else:
                    offset = struct.unpack_from('<I', buf, sat + shead + 4 * i)[0]
                    if offset == 0xFFFFFFFF:
                        continue
                entry = sat + entries + offset
                esize, eflags = struct.unpack_from('<HH', buf, entry)
                if eflags & 0x0001:  # complex: parent, count, then maps of name + value
                    swap_u32(buf, entry + 8)
                    n = struct.unpack_from('<I', buf, entry + 12)[0]
                    for m in range(n):
                        item = entry + esize + 12 * m
                        swap_u32(buf, item)
                        swap_value(buf, item + 4)
                else:
                    swap_value(buf, entry + esize)
    return bytes(buf)


def fix_xml(data):
    buf = bytearray(data)
    kind, header, size = struct.unpack_from('<HHI', buf, 0)
    if kind != 0x0003:
        return data
    for kind, at, head, length in chunks(buf, header, size):
        if kind == 0x0180:  # resource map
            for i in range((length - head) // 4):
                swap_u32(buf, at + head + 4 * i)
        elif kind == 0x0102:  # start element
            ext = at + head
            start, attr_size, count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(count):
                swap_value(buf, ext + start + attr_size * i + 12)
        elif kind == 0x0104:  # cdata
            swap_value(buf, at + head + 4)
    return bytes(buf)


def main():
    apk = sys.argv[1]
    with zipfile.ZipFile(apk) as zin:
        items = [(info, zin.read(info)) for info in zin.infolist()]
    with zipfile.ZipFile(apk, 'w') as zout:
        for info, data in items:
            if info.filename == 'resources.arsc':
                data = fix_table(data)
            elif info.filename.endswith('.xml'):
                data = fix_xml(data)
            zout.writestr(info, data)
    for r_java in sys.argv[2:]:
        text = open(r_java, encoding='utf-8').read()
        text = re.sub(r'0x7f0([14])([0-9a-f]{4})', lambda m: '0x7f0' + {'1': '4', '4': '1'}[m.group(1)] + m.group(2), text)
        open(r_java, 'w', encoding='utf-8').write(text)


if __name__ == '__main__':
    main()
