#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: every resource that src/main/res defines and that
src/main/java/com/dravelio/ring/R$<type>.java names is pinned to the value given there.
attr (and so styleable) is left out: aapt v1 needs attr at type 0x01. Run after adding resources."""
import os
import re
import sys

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..')
JAVA = os.path.join(ROOT, 'src/main/java/com/dravelio/ring')
RES = os.path.join(ROOT, 'src/main/res')
OUT = os.path.join(RES, 'values/public.xml')
SKIP = {'attr', 'styleable'}
ARRAYS = {'array', 'string-array', 'integer-array'}


def pinned():
    table = {}
    for f in os.listdir(JAVA):
        m = re.match(r'R\$(\w+)\.java$', f)
        if not m or m.group(1) in SKIP:
            continue
        text = open(os.path.join(JAVA, f), encoding='utf-8').read()
        for name, value in re.findall(r'int (\w+) = (0x[0-9a-fA-F]+|\d+);', text):
            table[(m.group(1), name)] = int(value, 0)
    return table


def defined():
    found = set()
    for d in sorted(os.listdir(RES)):
        path = os.path.join(RES, d)
        kind = d.split('-')[0]
        for f in sorted(os.listdir(path)):
            p = os.path.join(path, f)
            if kind == 'values':
                if p == OUT:
                    continue
                text = open(p, encoding='utf-8').read()
                for tag, attrs in re.findall(r'<([\w-]+)((?:\s+[\w:]+="[^"]*")*)\s*/?>', text):
                    name = re.search(r'\bname="([^"]+)"', attrs)
                    if not name or tag in ('attr', 'declare-styleable', 'enum', 'flag', 'public'):
                        continue
                    t = re.search(r'\btype="([^"]+)"', attrs)
                    rtype = t.group(1) if tag == 'item' and t else ('array' if tag in ARRAYS else tag)
                    if tag == 'item' and not t:
                        continue
                    found.add((rtype, name.group(1)))
            else:
                found.add((kind, os.path.splitext(os.path.splitext(f)[0])[0]))
    return found


def main():
    table = pinned()
    rows = []
    for rtype, name in defined():
        value = table.get((rtype, name.replace('.', '_')))
        if value is not None:
            rows.append((value, rtype, name))
    rows.sort()
    with open(OUT, 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n'
                  '<!-- written by src/build/pin_resources.py from R$*.java: do not edit -->\n<resources>\n')
        for value, rtype, name in rows:
            out.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (rtype, name, value))
        out.write('</resources>\n')
    print('%d resources pinned' % len(rows), file=sys.stderr)


if __name__ == '__main__':
    main()
