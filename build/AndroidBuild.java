/*
 * Turns the AAR dependencies into class files, linkable resources, R classes and a Robolectric
 * config, and skips all of it when a SHA-256 stamp of the inputs matches the last run and the key
 * outputs still exist. main drives the steps in order: extractClasses copies jar contents,
 * unpackResources and fixXml rewrite each AAR's res tree, and inlineMacros expands macros across
 * all libraries. Then two aapt package runs link the app's res with the libraries' res. The first
 * run only lists the defined names; those names, with ids read from the committed R sources,
 * become a generated public.xml that the second run must follow. The second run's R.txt is checked
 * against the committed ids and feeds writeLibraryR. The static paths and aapt settings are set
 * once in main and read by every helper, so main must run first.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by exec-maven-plugin in generate-sources, after the AARs are copied to target/aars):
 * 1. puts each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into target/test-classes);
 * 2. copies the AARs' res/ and rewrites what Debian's aapt1 can't read;
 * 3. links src/main/res with them in two aapt passes, pinning every defined resource that the committed
 *    R.java files name to its committed id, and fails if one comes out different;
 * 4. writes R classes for the library packages (not for the two whose R is committed);
 * 5. writes com/android/tools/test_config.properties for Robolectric.
 * Usage: java build/AndroidBuild.java BASEDIR AAPT FRAMEWORK_RES_APK MAVEN_LOCAL_REPOSITORY
 */
public class AndroidBuild {
    /**
     * Set from the arguments in main; work is target/android, which holds the stamp, the unpacked
     * AARs, the pins and both link outputs.
     */
    static Path base, target, work;
    static String aapt, frameworkRes, localRepository;
    /**
     * Packages whose R class lives in the source tree: their ids become the pins, and
     * writeLibraryR generates no R class for them.
     */
    static final Set<String> COMMITTED_R_PACKAGES = Set.of("com.cyrazo.medical", "androidx.recyclerview");
    /**
     * Type byte (the TT of 0x7fTTEEEE) that each resource type has in the committed R ids. main
     * reserves all of these so no other type takes one, and uses them to anchor a committed type
     * none of whose entries are pinned.
     */
    static final Map<String, Integer> COMMITTED_TYPE_IDS = Map.ofEntries(
            Map.entry("array", 0x03), Map.entry("attr", 0x04), Map.entry("color", 0x06), Map.entry("dimen", 0x07),
            Map.entry("drawable", 0x08), Map.entry("id", 0x09), Map.entry("layout", 0x0c), Map.entry("menu", 0x0e),
            Map.entry("mipmap", 0x0f), Map.entry("string", 0x12), Map.entry("style", 0x13), Map.entry("xml", 0x15));

    /**
     * Expects the four arguments in the usage order; with fewer, args[n] throws before any work is
     * done.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        aapt = args[1];
        frameworkRes = args[2];
        localRepository = args[3];
        target = base.resolve("target");
        work = target.resolve("android");
        Path mainAars = target.resolve("aars/main"), testAars = target.resolve("aars/test");
        List<Path> main = listAars(mainAars);
        Set<String> mainNames = main.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        // An AAR that is in both folders counts as main only, so its classes go into
        // target/classes and are not copied again into test-classes.
        List<Path> testOnly = listAars(testAars).stream()
                .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());

        String stamp = stamp(main, testOnly);
        Path stampFile = work.resolve("stamp.txt");
        // Besides a matching stamp, a sample extracted class and the Robolectric config must still
        // exist, so a deleted target/classes or target/test-classes forces a rebuild.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(target.resolve("classes/androidx/core/content/ContextCompat.class"))
                && Files.exists(target.resolve("test-classes/com/android/tools/test_config.properties"))) {
            System.out.println("[android] up to date");
            return;
        }
        Files.createDirectories(work);
        // Each record file lists what this call writes, so the next run can delete exactly those
        // files before extracting again.
        extractClasses(main, target.resolve("classes"), work.resolve("extracted-main.txt"));
        extractClasses(testOnly, target.resolve("test-classes"), work.resolve("extracted-test.txt"));

        // Names of the attributes the framework APK defines; fixXml removes android: attributes
        // that are not in this set.
        Set<String> knownFrameworkAttrs = frameworkAttrs();
        List<Library> libs = new ArrayList<>();
        // Cleared first so that res files from an AAR no longer present can't reach the link.
        deleteTree(work.resolve("aar"));
        for (Path aar : main) libs.add(unpackResources(aar, knownFrameworkAttrs));
        // Runs only after every AAR is unpacked, because a macro defined in one library can be
        // used in another.
        inlineMacros(libs);

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        List<String> resDirs = new ArrayList<>();
        // The app's res comes first, then the res folder of each library that has one; an AAR
        // without res/ adds no -S entry.
        resDirs.add(base.resolve("src/main/res").toString());
        for (Library l : libs) if (Files.isDirectory(l.res)) resDirs.add(l.res.toString());

        // Pass 1: what exists, with real names.
        Path pass1 = work.resolve("pass1");
        deleteTree(pass1);
        Files.createDirectories(pass1);
        Path publicXml = pass1.resolve("public.xml");
        List<String> cmd1 = aaptCommand(manifest, resDirs);
        // -P makes aapt write each resource it assigns as a public entry, giving the list of
        // defined names as they are really spelled; the pass-1 .ap_ is not read afterwards.
        cmd1.addAll(List.of("-P", publicXml.toString(), "-F", pass1.resolve("pass1.ap_").toString()));
        run(cmd1);
        Map<String, String> realNames = new HashMap<>();   // type/underscore_name -> real name
        // Insertion order is kept, so the anchoring loop below goes through types in the order
        // public.xml lists them.
        Set<String> types = new LinkedHashSet<>();
        Matcher pm = Pattern.compile("<public type=\"([^\"]+)\" name=\"([^\"]+)\"").matcher(Files.readString(publicXml));
        while (pm.find()) {
            // R.java field names have dots and dashes turned into underscores, so the key is built
            // the same way in order to find the real name; e.g. style Theme.App.Dark gives key
            // style/Theme_App_Dark mapped to Theme.App.Dark.
            realNames.put(pm.group(1) + "/" + pm.group(2).replace('.', '_').replace('-', '_'), pm.group(2));
            types.add(pm.group(1));
        }

        // Pins from the committed R files.
        Map<String, Integer> committed = new LinkedHashMap<>();
        // The app's committed R is read first; the recyclerview R may only add names, or repeat a
        // name with the same id.
        committed.putAll(readRJava(base.resolve("src/main/java/com/cyrazo/medical/R.java")));
        for (Map.Entry<String, Integer> e : readRJava(base.resolve("src/main/java/androidx/recyclerview/R.java")).entrySet()) {
            // The same name with two different ids would give two contradictory pins, so the build
            // stops here instead.
            Integer prev = committed.putIfAbsent(e.getKey(), e.getValue());
            if (prev != null && !prev.equals(e.getValue())) throw new IllegalStateException("Committed R files disagree on " + e.getKey());
        }
        Map<String, Integer> pins = new LinkedHashMap<>();  // type/realName -> id
        Set<Integer> usedTypeIds = new HashSet<>(COMMITTED_TYPE_IDS.values());
        for (Map.Entry<String, Integer> e : committed.entrySet()) {
            String real = realNames.get(e.getKey());
            // Only committed names that pass 1 defined become pins. The rest are not pinned, and
            // the later check skips them because the final table lacks them.
            if (real != null) pins.put(e.getKey().substring(0, e.getKey().indexOf('/')) + "/" + real, e.getValue());
        }
        // aapt1 needs every present type anchored: free type ids for types the committed files don't use,
        // and an unused index for committed types none of whose entries are defined.
        int nextType = 0x02;
        // Each type with no pinned entry gets one anchor pin on its alphabetically first real
        // name. New type ids start at 0x02 and skip every id already in usedTypeIds, which begins
        // with all the committed type ids.
        for (String type : types) {
            boolean pinned = pins.keySet().stream().anyMatch(k -> k.startsWith(type + "/"));
            if (pinned) continue;
            String first = realNames.entrySet().stream().filter(e -> e.getKey().startsWith(type + "/"))
                    .map(Map.Entry::getValue).sorted().findFirst().orElseThrow();
            int id;
            if (COMMITTED_TYPE_IDS.containsKey(type)) {
                int t = COMMITTED_TYPE_IDS.get(type);
                int maxIndex = committed.entrySet().stream().filter(e -> e.getKey().startsWith(type + "/"))
                        .mapToInt(e -> e.getValue() & 0xffff).max().orElse(-1);
                // The anchor goes one past the highest committed index of its type, so it can't
                // take a committed id. E.g. for string (0x12) with committed entries up to index
                // 5, the anchor is 0x7f120006; with no committed entries maxIndex is -1 and the
                // anchor gets index 0.
                id = 0x7f000000 | (t << 16) | (maxIndex + 1);
            } else {
                while (usedTypeIds.contains(nextType)) nextType++;
                usedTypeIds.add(nextType);
                // A type the committed files never use takes the next free type id with its anchor
                // at index 0; the first such type gets 0x7f020000, because 0x02 is not reserved.
                id = 0x7f000000 | (nextType << 16);
            }
            pins.put(type + "/" + first, id);
        }
        Path pinsRes = work.resolve("pins/res");
        deleteTree(work.resolve("pins"));
        Files.createDirectories(pinsRes.resolve("values"));
        StringBuilder px = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Each pinned id name is also declared as an id item, ahead of all the public entries.
        for (String key : pins.keySet())
            if (key.startsWith("id/")) px.append("  <item type=\"id\" name=\"").append(key.substring(3)).append("\"/>\n");
        for (Map.Entry<String, Integer> e : pins.entrySet()) {
            String[] tn = e.getKey().split("/", 2);
            // Written as eight zero-padded hex digits, e.g. type string, name app_name, id
            // 0x7f120006.
            px.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", tn[0], tn[1], e.getValue()));
        }
        px.append("</resources>\n");
        Files.writeString(pinsRes.resolve("values/public.xml"), px.toString());

        // Pass 2: link with the pins.
        Path out = work.resolve("out");
        deleteTree(out);
        Files.createDirectories(out.resolve("gen"));
        List<String> dirs2 = new ArrayList<>();
        // The pins folder is listed before the app and library res folders in the -S list of pass
        // 2.
        dirs2.add(pinsRes.toString());
        dirs2.addAll(resDirs);
        List<String> cmd2 = aaptCommand(manifest, dirs2);
        // -m with -J writes R.java under out/gen in package folders; --output-text-symbols writes
        // out/R.txt, which is parsed next.
        cmd2.addAll(List.of("-F", out.resolve("resources.ap_").toString(), "-m", "-J", out.resolve("gen").toString(),
                "--output-text-symbols", out.toString()));
        run(cmd2);
        // Symbols.read returns an empty table if R.txt is missing, and the check below then finds
        // nothing to compare.
        Symbols fin = Symbols.read(out.resolve("R.txt"));

        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Integer> e : committed.entrySet()) {
            Integer now = fin.ints.get(e.getKey());
            // A committed name that is absent from the final link (now is null) is not reported;
            // only an id that differs fails the build.
            if (now != null && !now.equals(e.getValue()))
                wrong.add(String.format("%s committed 0x%08x, linked 0x%08x", e.getKey(), e.getValue(), now));
        }
        if (!wrong.isEmpty()) throw new IllegalStateException("Committed resource ids changed:\n" + String.join("\n", wrong));

        writeLibraryR(libs, fin);
        // Points Robolectric at the source manifest and the pass-2 resources.ap_, with the app's
        // package as its custom package.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + out.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.cyrazo.medical\n");
        // Written last, so a run that fails partway leaves the old stamp or none, and the next run
        // redoes every step.
        Files.writeString(stampFile, stamp);
        System.out.println("[android] linked " + fin.ints.size() + " resources, " + pins.size() + " pinned");
    }

    // ---------- AARs ----------

    static class Library {
        /**
         * Taken from the AAR manifest's package attribute; it stays null when there is none, and
         * then no R class is written.
         */
        String pkg;
        Path res, rTxt;
        /**
         * Filled by fixXml: styleable name -> the sorted names of the framework attrs removed from
         * it.
         */
        final Map<String, Set<String>> droppedStyleableAttrs = new HashMap<>();
    }

    static List<Path> listAars(Path dir) throws IOException {
        // A missing folder gives an empty mutable list. Sorting by path keeps the AAR order, and
        // so the stamp and the overwrite order, the same between runs.
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /**
     * Before extracting, deletes the files that the previous run's record lists, so classes from a
     * removed or changed AAR don't linger; empty directories are kept.
     */
    static void extractClasses(List<Path> aars, Path into, Path record) throws IOException {
        if (Files.exists(record)) {
            for (String f : Files.readAllLines(record)) Files.deleteIfExists(into.resolve(f));
        }
        List<String> written = new ArrayList<>();
        for (Path aar : aars) {
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    // Only classes.jar and jars under libs/ are read, each streamed straight from
                    // the AAR without being written out.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
                            ZipEntry c;
                            while ((c = jar.getNextEntry()) != null) {
                                String cn = c.getName();
                                // Skips directory entries, module-info classes, the jar manifest
                                // and signature files, so none of these ends up in the class
                                // folder.
                                if (c.isDirectory() || cn.endsWith("module-info.class") || cn.equals("META-INF/MANIFEST.MF")
                                        || cn.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)")) continue;
                                Path dest = into.resolve(cn);
                                Files.createDirectories(dest.getParent());
                                // A path found in several jars is overwritten by the later AAR in
                                // sorted order and recorded once for each write; duplicates in the
                                // record are harmless to deleteIfExists.
                                Files.copy(jar, dest, StandardCopyOption.REPLACE_EXISTING);
                                written.add(cn);
                            }
                        }
                    }
                }
            }
        }
        // The record is written even when empty, and the next run then has nothing to delete.
        Files.createDirectories(record.getParent());
        Files.write(record, written);
    }

    /**
     * Copies one AAR's res/, R.txt and AndroidManifest.xml to work/aar/<name> and rewrites its XML
     * for aapt; e.g. foo-1.0.aar goes to work/aar/foo-1.0.
     */
    static Library unpackResources(Path aar, Set<String> knownAttrs) throws IOException {
        Library lib = new Library();
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = work.resolve("aar").resolve(name);
        lib.res = dir.resolve("res");
        lib.rTxt = dir.resolve("R.txt");
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.startsWith("res/")) {
                    String folder = n.split("/")[1];
                    Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(folder);
                    // Skips folders with a -vNN qualifier above 29, in line with --max-res-version
                    // 29 in aaptCommand; e.g. values-v31 is dropped, while values-v21 and
                    // values-night-v29 are kept.
                    if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
                } else if (!n.equals("R.txt") && !n.equals("AndroidManifest.xml")) continue;
                Path dest = dir.resolve(n);
                Files.createDirectories(dest.getParent());
                try (InputStream in = z.getInputStream(e)) { Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING); }
            }
        }
        // The first package= attribute in the manifest gives the library's package.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
        lib.pkg = m.find() ? m.group(1) : null;
        if (Files.isDirectory(lib.res)) {
            try (Stream<Path> s = Files.walk(lib.res)) {
                // A file counts as a values file when its parent folder name starts with values,
                // e.g. values-night.
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()))
                    fixXml(f, f.getParent().getFileName().toString().startsWith("values"), knownAttrs, lib);
            }
        }
        return lib;
    }

    /**
     * Edits one res XML in place with regexes, and writes it back only if something changed.
     */
    static void fixXml(Path f, boolean values, Set<String> known, Library lib) throws IOException {
        String s = Files.readString(f);
        String o = s;
        if (values) {
            // <id name="x"/> and <id name="x"></id> both become <item type="id" name="x"/>.
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // A percent dimen becomes a fraction item, e.g. <dimen name="gap">50%</dimen> becomes
            // <item name="gap" type="dimen" format="fraction">50%</item>.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+)%</dimen>",
                    "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2%</item>");
            // declare-styleable: framework attrs are referenced, never given a format
            s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            // Same removal of the format attribute when it is written before name.
            s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            // framework attrs API 29 doesn't know: out of styleables and styles
            StringBuffer sb = new StringBuffer();
            // (?s) lets the lazy body span lines; each declare-styleable is rebuilt with its
            // unknown framework attrs removed.
            Matcher ds = Pattern.compile("(?s)<declare-styleable name=\"([^\"]+)\"(.*?)</declare-styleable>").matcher(s);
            while (ds.find()) {
                String body = ds.group(2);
                // Only self-closing android: attrs are matched, so an attr with a body is left as
                // it is.
                Matcher a = Pattern.compile("\\s*<attr name=\"android:([^\"]+)\"\\s*/>").matcher(body);
                StringBuffer b = new StringBuffer();
                while (a.find()) {
                    // E.g. <attr name="android:foo"/> is removed, with its leading whitespace, and
                    // recorded under the styleable if foo is not in known.
                    if (!known.contains(a.group(1))) {
                        lib.droppedStyleableAttrs.computeIfAbsent(ds.group(1), k -> new TreeSet<>()).add(a.group(1));
                        a.appendReplacement(b, "");
                    } else a.appendReplacement(b, Matcher.quoteReplacement(a.group()));
                }
                a.appendTail(b);
                // quoteReplacement is needed because the rebuilt text may contain $ or
                // backslashes, which appendReplacement would otherwise read as group references.
                ds.appendReplacement(sb, Matcher.quoteReplacement("<declare-styleable name=\"" + ds.group(1) + "\"" + b + "</declare-styleable>"));
            }
            ds.appendTail(sb);
            s = sb.toString();
            // In styles, an <item name="android:x"> whose attribute is unknown is removed together
            // with its leading whitespace.
            s = replaceUnknown(s, "(?s)\\s*<item name=\"android:([A-Za-z0-9_]+)\"[^>]*>.*?</item>", known);
        } else {
            // Outside values, @id/ references become @+id/, so the id is created even if no values
            // file declares it.
            s = s.replaceAll("\"@id/", "\"@+id/");
            // Removes each android: attribute whose name is unknown; xmlns:android is not matched,
            // because the regex requires whitespace right before android:.
            s = replaceUnknown(s, "\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"", known);
        }
        if (!s.equals(o)) Files.writeString(f, s);
    }

    static String replaceUnknown(String s, String regex, Set<String> known) {
        // Removes each match whose group 1 is not in known and keeps every other match word for
        // word, quoted so that $ and \ stay literal.
        Matcher m = Pattern.compile(regex).matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, known.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        return sb.toString();
    }

    /** material's values use &lt;macro&gt;, which aapt1 can't read: inline each @macro/x and drop the macros. */
    static void inlineMacros(List<Library> libs) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> files = new ArrayList<>();
        // The leading \s* removes the whitespace before each macro as well, so removing it leaves
        // no blank line.
        Pattern def = Pattern.compile("(?s)\\s*<macro name=\"([^\"]+)\">(.*?)</macro>");
        for (Library l : libs) {
            if (!Files.isDirectory(l.res)) continue;
            try (Stream<Path> s = Files.walk(l.res)) { files.addAll(s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())); }
        }
        for (Path f : files) {
            Matcher m = def.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        // With no macros defined, no file is rewritten.
        if (macros.isEmpty()) return;
        for (Path f : files) {
            String s = Files.readString(f), o = s;
            // Definitions are removed before expansion, so their bodies are never expanded in
            // place.
            s = def.matcher(s).replaceAll("");
            // Up to five rounds expand macros whose bodies use other macros, stopping early once
            // no @macro/ is left. An unknown name stays as @macro/name, and anything still
            // unresolved after five rounds stays in the file.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
                StringBuffer sb = new StringBuffer();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                s = sb.toString();
            }
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    static Set<String> frameworkAttrs() throws Exception {
        Set<String> names = new HashSet<>();
        // Stderr is merged into stdout; each line like 'spec resource 0x... android:attr/NAME'
        // adds NAME.
        Process p = new ProcessBuilder(aapt, "dump", "resources", frameworkRes).redirectErrorStream(true).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            Pattern sp = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)");
            String line;
            while ((line = r.readLine()) != null) {
                Matcher m = sp.matcher(line);
                if (m.find()) names.add(m.group(1));
            }
        }
        // A non-zero exit or an empty result stops the build; with an empty set, fixXml would
        // remove every android: attribute.
        if (p.waitFor() != 0 || names.isEmpty()) throw new IllegalStateException("aapt dump of " + frameworkRes + " failed");
        return names;
    }

    // ---------- R ----------

    static Map<String, Integer> readRJava(Path f) throws IOException {
        // Scans an R.java line by line. A class line other than R sets the current type, and each
        // 'int name = value;' under it becomes type/name -> id. int[] lines don't match, and
        // styleable is skipped because its ints are indices, not ids.
        Map<String, Integer> out = new LinkedHashMap<>();
        String type = null;
        Pattern cls = Pattern.compile("class (\\w+)\\s*\\{"), fld = Pattern.compile("int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
        for (String line : Files.readAllLines(f)) {
            Matcher c = cls.matcher(line);
            if (c.find() && !c.group(1).equals("R")) { type = c.group(1); continue; }
            Matcher m = fld.matcher(line);
            if (type != null && !type.equals("styleable") && m.find())
                out.put(type + "/" + m.group(1), (int) Long.decode(m.group(2)).longValue());
        }
        return out;
    }

    static class Symbols {
        final Map<String, Integer> ints = new LinkedHashMap<>();            // type/name -> value
        final Map<String, List<Integer>> arrays = new LinkedHashMap<>();    // styleable -> values
        final Map<String, Integer> indices = new LinkedHashMap<>();         // styleable index field -> index

        static Symbols read(Path f) throws IOException {
            Symbols s = new Symbols();
            if (!Files.exists(f)) return s;
            for (String line : Files.readAllLines(f)) {
                // Split into at most four parts so an array body with spaces stays whole in p[3];
                // e.g. 'int[] styleable Foo { 0x7f040001, 0x7f040002 }' gives p[2] = Foo and p[3]
                // = '{ 0x7f040001, 0x7f040002 }'.
                String[] p = line.trim().split("\\s+", 4);
                // Blank lines and lines with fewer than four fields are skipped.
                if (p.length < 4) continue;
                if (p[0].equals("int[]")) {
                    String body = p[3].replaceAll("[{}]", "").trim();
                    List<Integer> v = new ArrayList<>();
                    // Empty braces give an empty list.
                    if (!body.isEmpty()) for (String x : body.split(",")) v.add((int) Long.decode(x.trim()).longValue());
                    s.arrays.put(p[2], v);
                } else if (p[1].equals("styleable")) {
                    // E.g. 'int styleable Foo_bar 1' stores Foo_bar -> 1.
                    s.indices.put(p[2], Integer.decode(p[3]));
                } else {
                    s.ints.put(p[1] + "/" + p[2], (int) Long.decode(p[3]).longValue());
                }
            }
            return s;
        }

        /** styleable -> its attribute field suffixes, matched by the longest styleable name prefix. */
        Map<String, List<String>> attrNames() {
            // With styleables A and A_B and the index field A_B_c, both are prefixes and the
            // longer one wins, giving A_B -> [c], not A -> [B_c]. Suffixes keep the order of the
            // index fields in R.txt.
            Map<String, List<String>> out = new LinkedHashMap<>();
            for (String st : arrays.keySet()) out.put(st, new ArrayList<>());
            for (String field : indices.keySet()) {
                String best = null;
                for (String st : arrays.keySet())
                    if (field.startsWith(st + "_") && (best == null || st.length() > best.length())) best = st;
                // An index field that matches no styleable is dropped.
                if (best != null) out.get(best).add(field.substring(best.length() + 1));
            }
            return out;
        }
    }

    /**
     * For each library, names come from the library's own R.txt and values from the final link;
     * the output folder is recreated on every run.
     */
    static void writeLibraryR(List<Library> libs, Symbols fin) throws Exception {
        Path outDir = target.resolve("generated-sources/r");
        deleteTree(outDir);
        Map<String, List<String>> finNames = fin.attrNames();
        Class<?> androidAttr = androidAttrClass();
        Set<String> done = new HashSet<>();
        for (Library l : libs) {
            // A library is skipped if it has no package, has a committed R, has no R.txt, or
            // repeats a package already handled, in which case the first library wins.
            if (l.pkg == null || COMMITTED_R_PACKAGES.contains(l.pkg) || !Files.exists(l.rTxt) || !done.add(l.pkg)) continue;
            Symbols own = Symbols.read(l.rTxt);
            // A TreeMap orders the inner classes by type name.
            Map<String, StringBuilder> byType = new TreeMap<>();
            for (String key : own.ints.keySet()) {
                String[] tn = key.split("/", 2);
                byType.computeIfAbsent(tn[0], k -> new StringBuilder())
                        .append(String.format("        public static int %s = 0x%08x;%n", tn[1], fin.ints.getOrDefault(key, 0)));
            }
            // Created even when empty; empty builders are left out when the class is assembled.
            StringBuilder st = byType.computeIfAbsent("styleable", k -> new StringBuilder());
            for (Map.Entry<String, List<String>> e : own.attrNames().entrySet()) {
                String name = e.getKey();
                List<String> attrs = e.getValue();
                List<Integer> finVals = fin.arrays.get(name);
                List<String> finAttrs = finNames.getOrDefault(name, List.of());
                List<long[]> entries = new ArrayList<>();   // {id, position in attrs}
                for (int i = 0; i < attrs.size(); i++) {
                    String a = attrs.get(i);
                    int id = 0;
                    int fi = finAttrs.indexOf(a);
                    // The id comes from the linked styleable array at the attr's linked index;
                    // failing that, an android_ attr takes its id from android.R$attr in the
                    // android-all jar, so a framework attr that fixXml removed still gets an id;
                    // anything else stays 0.
                    if (finVals != null && fi >= 0) id = finVals.get(fin.indices.get(name + "_" + a));
                    else if (a.startsWith("android_")) id = frameworkAttrId(androidAttr, a.substring(8));
                    // Masked to an unsigned long so sorting treats ids as unsigned: 0 comes first
                    // and framework ids (0x01...) come before app ids (0x7f...).
                    entries.add(new long[]{id & 0xffffffffL, i});
                }
                // The array is sorted by id, and each index field is set to the attr's new
                // position. E.g. attrs [bar, android_foo] with ids 0x7f040001 and 0x01010000 give
                // { 0x01010000, 0x7f040001 }, with Foo_android_foo = 0 and Foo_bar = 1.
                entries.sort(Comparator.comparingLong(x -> x[0]));
                st.append("        public static int[] ").append(name).append(" = { ")
                        .append(entries.stream().map(x -> String.format("0x%08x", x[0])).collect(Collectors.joining(", ")))
                        .append(" };\n");
                for (int i = 0; i < entries.size(); i++)
                    st.append(String.format("        public static int %s_%s = %d;%n", name, attrs.get((int) entries.get(i)[1]), i));
            }
            StringBuilder src = new StringBuilder("package " + l.pkg + ";\n\npublic final class R {\n    private R() {}\n");
            for (Map.Entry<String, StringBuilder> e : byType.entrySet()) {
                if (e.getValue().length() == 0) continue;
                src.append("    public static final class ").append(e.getKey()).append(" {\n        private ")
                        .append(e.getKey()).append("() {}\n").append(e.getValue()).append("    }\n");
            }
            src.append("}\n");
            // E.g. package androidx.core is written to generated-sources/r/androidx/core/R.java.
            Path f = outDir.resolve(l.pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, src.toString());
        }
    }

    static Class<?> androidAttrClass() throws Exception {
        Path jar = Paths.get(localRepository, "org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar");
        // The null parent means lookups skip the build's own classpath and search only the
        // platform loader and this jar.
        URLClassLoader cl = new URLClassLoader(new URL[]{jar.toUri().toURL()}, null);
        // Loaded without running static initializers; only field values are read, by
        // frameworkAttrId.
        return Class.forName("android.R$attr", false, cl);
    }

    static int frameworkAttrId(Class<?> attr, String name) {
        try {
            Field f = attr.getField(name);
            // Reads the public static int by its name, and returns 0 when there is no such field.
            return f.getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    // ---------- helpers ----------

    static List<String> aaptCommand(Path manifest, List<String> resDirs) {
        // -I supplies the framework APK for android: references, and --auto-add-overlay lets later
        // -S folders add new resources; --max-res-version matches the folder filter in
        // unpackResources. Each folder gets its own -S, and the list is mutable so callers can
        // append outputs.
        List<String> c = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "--max-res-version", "29", "-M", manifest.toString(), "-I", frameworkRes));
        for (String d : resDirs) { c.add("-S"); c.add(d); }
        return c;
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor so a full pipe can't block aapt; it is printed only
        // when aapt fails.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed (exit " + p.exitValue() + ")");
        }
    }

    static String stamp(List<Path> main, List<Path> testOnly) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        List<Path> inputs = new ArrayList<>(main);
        inputs.addAll(testOnly);
        inputs.add(base.resolve("src/main/AndroidManifest.xml"));
        inputs.add(base.resolve("src/main/java/com/cyrazo/medical/R.java"));
        inputs.add(base.resolve("src/main/java/androidx/recyclerview/R.java"));
        // The script itself is hashed, so an edit to the build logic forces a rebuild.
        inputs.add(base.resolve("build/AndroidBuild.java"));
        Path res = base.resolve("src/main/res");
        // The res files are sorted so that walk order can't change the hash.
        if (Files.isDirectory(res)) try (Stream<Path> s = Files.walk(res)) { s.filter(Files::isRegularFile).sorted().forEach(inputs::add); }
        for (Path p : inputs) {
            md.update(p.toString().getBytes(StandardCharsets.UTF_8));
            // Each input adds its path and then its bytes; a missing file adds only its path, so
            // creating it later changes the stamp.
            if (Files.exists(p)) md.update(Files.readAllBytes(p));
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order deletes children before their parent directories.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
