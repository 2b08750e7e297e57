/*
 * Unpacks each AAR into its own folder under target/aar, copies its jars into target/classes and
 * compiles its resources, then runs one aapt2 link over all compiled resources, which writes the
 * app's R.java and target/R.txt. Each library's R.java can be written only after that link,
 * because its fields take their ids from the app's R.txt. javac then compiles every R source and
 * binding classes are generated from the app layouts. The stamp file is written last, so a failure
 * anywhere makes the next run redo everything.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.tools.ToolProvider;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Does for plain Maven what the Android Gradle plugin does: puts the classes of every AAR into
 * target/classes (jetifying the ones built against android.support), links the app's and the
 * AARs' resources with Debian's aapt2 into target/resources.ap_, writes and compiles R for the app
 * and each library package, and writes a view binding class for each app layout.
 * Arguments: the project folder, then the AAR paths joined with the path separator.
 */
public class PrepareAndroid {
    /**
     * Passed to aapt2 link with -I, so references to the platform's android: resources and
     * attributes resolve against this APK.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = base.resolve("target"), work = target.resolve("aar");
        Path classes = target.resolve("classes"), rDir = target.resolve("generated-sources/r");
        Path res = base.resolve("src/main/res"), stamp = work.resolve("done");
        // Skips the whole build when the stamp is newer than every file under src/main/res and
        // than pom.xml: a newest change at 1000 ms and a stamp at 1200 ms returns at once.
        if (Files.exists(stamp) && Math.max(newest(res), newest(base.resolve("pom.xml"))) < Files.getLastModifiedTime(stamp).toMillis()) return;
        Files.createDirectories(classes);
        // The -R overlays appended below follow in the order added, libraries first and the app
        // last; the R.txt written here is read back further down.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "--auto-add-overlay", "-I", FRAMEWORK,
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-o", target.resolve("resources.ap_").toString(), "--java", rDir.toString(),
                "--output-text-symbols", target.resolve("R.txt").toString()));
        // Maps each library package to that library's own R.txt, in AAR order; a later AAR with
        // the same package replaces the earlier entry.
        Map<String, Path> libraries = new LinkedHashMap<>();
        for (String aar : args[1].split(File.pathSeparator)) {
            if (aar.isEmpty()) continue;
            // Removes each ".aar", so lib-1.0.aar gives lib-1.0, which is used as the folder name
            // and the .kotlin_module name.
            String name = Paths.get(aar).getFileName().toString().replace(".aar", "");
            Path dir = work.resolve(name);
            unzip(Paths.get(aar), dir, null);
            // find gives "" when the manifest has no package attribute, and such a library is then
            // jetified like any non-androidx one.
            String pkg = find(Files.readString(dir.resolve("AndroidManifest.xml")), "package=\"([^\"]+)\"");
            if (!pkg.startsWith("androidx.")) {
                File jetified = work.resolve(name + "-jetified.aar").toFile();
                // The jetified AAR is unpacked over the same folder; REPLACE_EXISTING in unzip
                // lets its files replace the original ones.
                Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
                        .transform2(Collections.singleton(new FileMapping(new File(aar), jetified)), true, false);
                unzip(jetified.toPath(), dir, null);
            }
            List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
            if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.forEach(jars::add); }
            // Jars missing from the AAR are skipped; each one present goes into the shared classes
            // folder under the library's name.
            for (Path jar : jars) if (Files.exists(jar)) unzip(jar, classes, name);
            Path libRes = dir.resolve("res");
            // A library gets an overlay and its own R class only when it has both a res folder and
            // an R.txt; otherwise it adds classes only.
            if (Files.isDirectory(libRes) && Files.exists(dir.resolve("R.txt"))) {
                link.add("-R");
                link.add(compile(libRes, work.resolve(name + ".flata")));
                libraries.put(pkg, dir.resolve("R.txt"));
            }
        }
        link.add("-R");
        link.add(compile(res, work.resolve("app.flata")));
        run(link);

        Map<String, String> ids = new LinkedHashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            // R.txt lines read as "int string app_name 0x7f0e0001"; the limit of 4 keeps a
            // styleable's "{ 0x..., 0x... }" value whole in p[3], and the key is type plus name,
            // e.g. "string app_name".
            String[] p = line.split(" ", 4);
            ids.put(p[1] + " " + p[2], line);
        }
        for (Map.Entry<String, Path> lib : libraries.entrySet()) {
            Map<String, StringBuilder> types = new LinkedHashMap<>();
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] p = line.split(" ", 4);
                String linked = ids.get(p[1] + " " + p[2]);
                if (linked == null) continue;
                String[] l = linked.split(" ", 4);
                // Symbols missing from the linked table are dropped; the others take type and
                // value from the linked line, so "int string x 0x7f010001" linked as "int string x
                // 0x7f0e0003" gives "public static final int x = 0x7f0e0003;", and an int[] value
                // in braces is a valid array initializer.
                types.computeIfAbsent(p[1], t -> new StringBuilder()).append("public static final ").append(l[0])
                        .append(' ').append(l[2]).append(" = ").append(l[3]).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\npublic final class R {\n");
            // One nested class per resource type, in the order the types first appear.
            types.forEach((type, body) -> java.append("public static final class ").append(type).append(" {\n").append(body).append("}\n"));
            Path file = rDir.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java.append("}\n"));
        }
        List<String> javac = new ArrayList<>(List.of("-nowarn", "-d", classes.toString()));
        // Picks up every .java under rDir: both the R that aapt2 wrote for the app and the library
        // ones written above.
        try (Stream<Path> s = Files.walk(rDir)) { s.filter(f -> f.toString().endsWith(".java")).forEach(f -> javac.add(f.toString())); }
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])) != 0)
            throw new IllegalStateException("R did not compile");
        writeBindings(res.resolve("layout"), target.resolve("generated-sources/binding/com/elvolia/erhayuyin/databinding"));
        Files.writeString(stamp, "");
    }

    /** One binding class per layout: root, one field per id, bind(view) and inflate(inflater). */
    static void writeBindings(Path layouts, Path out) throws Exception {
        Files.createDirectories(out);
        try (Stream<Path> s = Files.list(layouts)) {
            for (Path layout : (Iterable<Path>) s::iterator) {
                String file = layout.getFileName().toString().replace(".xml", "");
                // activity_live_broadcast_room.xml gives class ActivityLiveBroadcastRoomBinding,
                // and file doubles as the R.layout name used in inflate.
                String name = camel(file, true) + "Binding";
                Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(layout.toFile()).getDocumentElement();
                // fields and binds grow in step, root first and then each id in document order, so
                // constructor parameters and bind arguments line up.
                StringBuilder fields = new StringBuilder("val root: " + viewClass(root.getTagName()));
                StringBuilder binds = new StringBuilder("view as " + viewClass(root.getTagName()));
                // Lists every descendant of the root but not the root itself, so an id on the root
                // gets no field.
                NodeList all = root.getElementsByTagName("*");
                for (int i = 0; i < all.getLength(); i++) {
                    Element e = (Element) all.item(i);
                    // The factory is not namespace-aware, so the attribute is found by its literal
                    // name; a missing attribute comes back empty and fails the check below.
                    String id = e.getAttribute("android:id");
                    if (!id.startsWith("@+id/")) continue;
                    id = id.substring(5);
                    fields.append(", val ").append(camel(id, false)).append(": ").append(viewClass(e.getTagName()));
                    binds.append(", view.findViewById(R.id.").append(id).append(")");
                }
                Files.writeString(out.resolve(name + ".kt"), "package com.elvolia.erhayuyin.databinding\n\n"
                        + "import com.elvolia.erhayuyin.R\n\n"
                        + "class " + name + "(" + fields + ") {\n    companion object {\n"
                        + "        fun bind(view: android.view.View) = " + name + "(" + binds + ")\n"
                        + "        fun inflate(inflater: android.view.LayoutInflater) = bind(inflater.inflate(R.layout." + file + ", null))\n"
                        + "    }\n}\n");
            }
        }
    }

    /**
     * TextView gives android.widget.TextView and WebView gives android.webkit.WebView; a dotted
     * tag such as androidx.recyclerview.widget.RecyclerView is kept as the full class name.
     */
    static String viewClass(String tag) {
        if (tag.contains(".")) return tag;
        if (tag.equals("View")) return "android.view.View";
        return (tag.equals("WebView") ? "android.webkit." : "android.widget.") + tag;
    }

    static String camel(String s, boolean upper) {
        StringBuilder b = new StringBuilder();
        for (String part : s.split("_")) {
            if (part.isEmpty()) continue;
            // Empty parts from doubled or leading underscores are skipped, and only each part's
            // first letter changes, so rv_mic_view gives rvMicView, or RvMicView with upper.
            b.append(b.length() == 0 && !upper ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        return b.toString();
    }

    static String compile(Path res, Path flata) throws Exception {
        run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", flata.toString()));
        return flata.toString();
    }

    static void run(List<String> command) throws Exception {
        Process p = new ProcessBuilder(command).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", command));
    }

    static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : "";
    }

    static long newest(Path dir) throws Exception {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0);
        }
    }

    /** Unzips into dir; with a library name, renames its .kotlin_module files so they do not clash. */
    static void unzip(Path zip, Path dir, String library) throws Exception {
        try (InputStream in = Files.newInputStream(zip); ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String entry = e.getName();
                // Every .kotlin_module entry, wherever it sits, becomes
                // META-INF/<library>.kotlin_module, so different libraries' module files do not
                // overwrite each other in classes.
                if (library != null && entry.endsWith(".kotlin_module")) entry = "META-INF/" + library + ".kotlin_module";
                Path f = dir.resolve(entry).normalize();
                // Entries whose normalized path leaves dir, such as ../x, are skipped.
                if (!f.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(f); continue; }
                Files.createDirectories(f.getParent());
                Files.copy(z, f, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
