#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (exec-maven-plugin).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aars: its classes.jar and
   libs/*.jar go into target/classes (so javac, kotlinc and Robolectric see them), its res/ is
   rewritten for Debian's aapt v1 into target/aar-res/<name>.
2. Runs aapt: app res/ first, then every AAR's res/, with the platform's framework-res.apk,
   writing the app's R (com.LorvoTia.FMK) and target/resources.ap_ for Robolectric.
3. Writes one non-final R class per library package, from that AAR's R.txt with the app's values.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = sys.argv[1] if len(sys.argv) > 1 else os.path.join(BASE, "target")
AARS = os.path.join(TARGET, "aars")
UNPACKED = os.path.join(TARGET, "aar")
AAR_RES = os.path.join(TARGET, "aar-res")
CLASSES = os.path.join(TARGET, "classes")
R_DIR = os.path.join(TARGET, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(BASE, "src", "main", "res")
APP_PACKAGE = "com.LorvoTia.FMK"


def own_classes():
    """Top-level class paths (a/b/C) that the project or its stand-ins define itself."""
    own = set()
    for root in ("src/main/java", "stubs"):
        top = os.path.join(BASE, root)
        for d, _, files in os.walk(top):
            for f in files:
                if f.endswith((".java", ".kt")):
                    own.add(os.path.relpath(os.path.join(d, f), top).rsplit(".", 1)[0])
    return own


def unpack_jar(jar, own):
    with zipfile.ZipFile(jar) as z:
        for entry in z.namelist():
            if not entry.endswith(".class") or entry.startswith("META-INF/"):
                continue
            if entry[:-6].split("$")[0] in own:
                continue
            out = os.path.join(CLASSES, entry)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(z.read(entry))


# --- aapt v1 rewrites of library resources ----------------------------------------------------

def too_new(folder):
    return any(re.fullmatch(r"v(\d+)", q) and int(q[1:]) >= 30 for q in folder.split("-")[1:])


def rewrite_values(text, macros):
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%[^<]*)</dimen>',
                  r'<item type="dimen" name="\1">\2</item>', text)
    text = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split("\n"):
            a = re.search(r'<attr name="([^"]+)"', line)
            if a and line.strip().endswith("/>"):
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            out.append(line)
        return "\n".join(out)
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)
    return expand_macros(text, macros)


def expand_macros(text, macros):
    return re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)


def copy_res(src, dst):
    macros = {}
    for d, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml"):
                with open(os.path.join(d, f), encoding="utf-8") as fh:
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', fh.read()):
                        macros[m.group(1)] = m.group(2).strip()
    for folder in os.listdir(src):
        if too_new(folder):
            continue
        for d, _, files in os.walk(os.path.join(src, folder)):
            for f in files:
                s = os.path.join(d, f)
                t = os.path.join(dst, os.path.relpath(s, src))
                os.makedirs(os.path.dirname(t), exist_ok=True)
                if not f.endswith(".xml"):
                    shutil.copyfile(s, t)
                    continue
                with open(s, encoding="utf-8") as fh:
                    text = fh.read()
                text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
                if folder.split("-")[0] == "values":
                    text = rewrite_values(text, macros)
                else:
                    text = expand_macros(text, macros).replace('"@id/', '"@+id/')
                with open(t, "w", encoding="utf-8") as fh:
                    fh.write(text)


# --- R classes ---------------------------------------------------------------------------------

def read_symbols(path):
    """R.txt lines: '<int|int[]> <type> <name> <value>' -> {(type, name): (kind, value)}."""
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(package, lib_symbols, app_symbols):
    types = {}
    for (rtype, name), (kind, _) in sorted(lib_symbols.items()):
        if (rtype, name) in app_symbols:
            value = app_symbols[(rtype, name)][1]
        else:
            value = "{ }" if kind == "int[]" else "0"
        types.setdefault(rtype, []).append(f"        public static {kind} {name} = {value};")
    lines = [f"package {package};", "", "public final class R {"]
    for rtype, fields in types.items():
        lines += [f"    public static final class {rtype} {{"] + fields + ["    }"]
    lines.append("}")
    out = os.path.join(R_DIR, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    own = own_classes()
    for d in (AAR_RES, R_DIR):
        shutil.rmtree(d, ignore_errors=True)
    os.makedirs(R_DIR)
    libraries = []
    for aar in sorted(os.listdir(AARS)):
        name = aar[:-4]
        unpacked = os.path.join(UNPACKED, name)
        if not os.path.isdir(unpacked):
            with zipfile.ZipFile(os.path.join(AARS, aar)) as z:
                z.extractall(unpacked)
        jars = [os.path.join(unpacked, "classes.jar")]
        libs = os.path.join(unpacked, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.isfile(jar):
                unpack_jar(jar, own)
        with open(os.path.join(unpacked, "AndroidManifest.xml"), encoding="utf-8") as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        res = os.path.join(unpacked, "res")
        has_res = os.path.isdir(res) and os.listdir(res)
        if has_res:
            copy_res(res, os.path.join(AAR_RES, name))
        libraries.append((name, package, has_res, os.path.join(unpacked, "R.txt")))

    command = ["aapt", "package", "-f", "--auto-add-overlay", "-m", "-J", R_DIR,
               "-M", MANIFEST, "-I", FRAMEWORK, "-S", APP_RES,
               "-F", os.path.join(TARGET, "resources.ap_"), "--output-text-symbols", TARGET]
    for name, _, has_res, _ in libraries:
        if has_res:
            command += ["-S", os.path.join(AAR_RES, name)]
    result = subprocess.run(command)
    if result.returncode:
        sys.exit(result.returncode)

    app_symbols = read_symbols(os.path.join(TARGET, "R.txt"))
    done = {APP_PACKAGE}
    for name, package, _, rtxt in libraries:
        if package in done or not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        done.add(package)
        write_library_r(package, read_symbols(rtxt), app_symbols)


if __name__ == "__main__":
    main()
