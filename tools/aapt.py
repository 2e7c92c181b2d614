#!/usr/bin/env python3
"""Resource step of the build (run by Maven in generate-sources).

Unpacks every AAR that Maven copied to target/aar, copies its res into target/aar-res, mends there what Debian's
aapt (v1) cannot read (aapt2-only syntax, material's macros, android:lStar, -v31+ folders), then compiles
src/main/res with them against framework-res.apk. It writes R.java for the app, its own packages that read R and
every AAR package (an AAR's R holds only the names of its R.txt, as Android's build does), packs the resources into target/resources.ap_ and points Robolectric at it.
Maven puts no AAR on the class path, so the classes.jar and libs/*.jar of each go into target/classes.
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
aar_dir, res_out = os.path.join(target, "aar"), os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")
own_packages = ["net.lordevan.mobile.ads", "com.fentavik.seamless.lib", "com.lorneto.android.videoplayer", "com.obsalio"]
framework = "/usr/share/android-framework-res/framework-res.apk"

ID_TAG = re.compile(r'<id name="([^"]+)"\s*/>')
ANDROID_ATTR_FORMAT = re.compile(r'<attr format="[^"]*" name="(android:[^"]+)"')
PERCENT_DIMEN = re.compile(r'<dimen name="([^"]+)">([^<]*%)</dimen>')
MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')
NEW_API_DIR = re.compile(r"-v(3[1-9]|[4-9][0-9])(-|$)")
PLUS_ID = re.compile(r'@\+id/([A-Za-z0-9_.]+)')


def mend_values(text, macros):
    text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
    text = ANDROID_ATTR_FORMAT.sub(r'<attr name="\1"', text)
    text = PERCENT_DIMEN.sub(r'<item type="dimen" name="\1">\2</item>', text)
    text = MACRO.sub("", text)
    text = text.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
    return re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)


R_FIELD = re.compile(r"public static final int(\[\])? (\w+)\s*=")


def r_classes(r_java):
    """The fields of aapt's R.java, by type: {type: [(name, declaration)]}, without the comments."""
    fields, kind, decl = {}, None, None
    for line in open(r_java, encoding="utf-8"):
        stripped = line.strip()
        if decl is not None:
            decl.append(line)
            if stripped.endswith(";"):
                fields[kind].append((name, "".join(decl)))
                decl = None
            continue
        cls = re.match(r"public static final class (\w+) \{", stripped)
        field = R_FIELD.match(stripped)
        if cls:
            kind = cls.group(1)
            fields[kind] = []
        elif field:
            name = field.group(2)
            if stripped.endswith(";"):
                fields[kind].append((name, line))
            else:
                decl = [line]
    return fields


def write_r(package, fields, names=None):
    out = [f"/* Written from aapt's R.java by tools/aapt.py. */\npackage {package};\n\npublic final class R {{\n"]
    for kind, entries in fields.items():
        kept = [d for n, d in entries if names is None or (kind, n) in names]
        if kept:
            out.append(f"    public static final class {kind} {{\n" + "".join(kept) + "    }\n")
    path = os.path.join(gen, *package.split("."), "R.java")
    with open(path, "w", encoding="utf-8") as f:
        f.write("".join(out) + "}\n")


def main():
    shutil.rmtree(res_out, ignore_errors=True)
    libs, packages, ids, r_names = [], [], set(), {}
    for aar in sorted(f for f in os.listdir(aar_dir) if f.endswith(".aar")):
        lib = os.path.join(aar_dir, aar[:-4])
        shutil.rmtree(lib, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
            z.extractall(lib)
        jars = [os.path.join(lib, "classes.jar")]
        if os.path.isdir(os.path.join(lib, "libs")):
            jars += [os.path.join(lib, "libs", j) for j in sorted(os.listdir(os.path.join(lib, "libs")))]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(os.path.join(target, "classes"), [n for n in z.namelist() if not n.startswith("META-INF/MANIFEST")])
        manifest = os.path.join(lib, "AndroidManifest.xml")
        if os.path.isfile(manifest):
            pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if pkg and pkg.group(1) not in packages:
                packages.append(pkg.group(1))
            r_txt = os.path.join(lib, "R.txt")
            if pkg and os.path.isfile(r_txt):
                r_names.setdefault(pkg.group(1), set()).update(
                    tuple(l.split()[1:3]) for l in open(r_txt, encoding="utf-8") if len(l.split()) > 2)
        res = os.path.join(lib, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        out = os.path.join(res_out, aar[:-4])
        shutil.copytree(res, out, ignore=lambda d, names: [n for n in names if NEW_API_DIR.search(n)] if d == res else [])
        files = [os.path.join(d, f) for d, _, fs in os.walk(out) for f in fs if f.endswith(".xml")]
        macros = {}
        for f in files:
            macros.update(MACRO.findall(open(f, encoding="utf-8").read()))
        for f in files:
            text = open(f, encoding="utf-8").read()
            ids.update(PLUS_ID.findall(text))
            mended = mend_values(text, macros)
            if mended != text:
                open(f, "w", encoding="utf-8").write(mended)
        libs.append(out)
    ids_dir = os.path.join(res_out, "_ids", "values")
    os.makedirs(ids_dir)
    with open(os.path.join(ids_dir, "lib_ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + "</resources>\n")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(base, "src/main/res")]
    for lib in libs:
        cmd += ["-S", lib]
    cmd += ["-S", os.path.dirname(ids_dir), "-I", framework, "-J", gen,
            "--extra-packages", ":".join(own_packages + packages), "-F", os.path.join(target, "resources.ap_")]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    shutil.rmtree(gen)
    os.makedirs(gen)
    subprocess.run(cmd, check=True)
    fields = r_classes(os.path.join(gen, "com", "lorneto", "android", "mynetapp", "R.java"))
    for package in own_packages + packages:
        write_r(package, fields, r_names.get(package))
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write(f"android_merged_manifest={base}/src/main/AndroidManifest.xml\n"
                f"android_resource_apk={target}/resources.ap_\n"
                "android_custom_package=com.lorneto.android.mynetapp\n")


main()
