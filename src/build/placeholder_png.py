#!/usr/bin/env python3
"""Writes a placeholder PNG for missing art: one solid shape (circle, square or round) in one colour.
usage: placeholder_png.py OUT.png SIZE #RRGGBB [circle|square|ring|left|right]"""
import struct
import sys
import zlib


def png(path, size, rgb, shape):
    r, g, b = (int(rgb[i:i + 2], 16) for i in (1, 3, 5))
    c = (size - 1) / 2.0
    rows = []
    for y in range(size):
        row = bytearray([0])
        for x in range(size):
            d = ((x - c) ** 2 + (y - c) ** 2) ** 0.5
            inside = (shape == 'square' or d <= c) and not (shape == 'ring' and d < c * 0.6)
            if shape in ('left', 'right'):  # an arrow head: a triangle pointing that way
                t = x / (size - 1.0) if shape == 'left' else 1 - x / (size - 1.0)
                inside = abs(y - c) <= t * c
            row += bytes((r, g, b, 255 if inside else 0))
        rows.append(bytes(row))

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)

    with open(path, 'wb') as out:
        out.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0))
                  + chunk(b'IDAT', zlib.compress(b''.join(rows), 9)) + chunk(b'IEND', b''))


if __name__ == '__main__':
    png(sys.argv[1], int(sys.argv[2]), sys.argv[3], sys.argv[4] if len(sys.argv) > 4 else 'circle')
