/*
 * Gets a plain Maven build ready to compile Android code. main first walks the AAR list: each AAR
 * is unpacked once into target/aar and adapted by jetified, usesSupport and rewriteResources, then
 * its jars are copied into target/classes. It then reruns aapt only when an input is newer than
 * the packaged resources, and afterwards writes the test properties. The order is fixed: the AARs
 * must be unpacked before aapt is given their res dirs, and writeLibraryR can only run after aapt
 * has written target/R.txt. The small helpers read, write, copy, unzip and delete files and trees.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by Maven (pom.xml, exec-maven-plugin) before javac: what the Android Gradle
 * plugin would do for this plain Maven build.
 * 1. unpacks each AAR of target/aars.txt (jetified first where it uses android.support); its
 *    classes.jar and libs/*.jar go into target/classes;
 * 2. links src/main/res with the AARs' resources by Debian's aapt (the app's resources first),
 *    giving R for the app's packages and target/resources.ap_;
 * 3. writes each AAR package's R from its R.txt with the linked values;
 * 4. writes com/android/tools/test_config.properties for Robolectric.
 * Usage: java -cp <jetifier jars> PrepareAndroid.java <project dir> <framework-res.apk>
 */
public class PrepareAndroid {
    /**
     * Index 0 becomes the Robolectric custom package. Indexes 1 and 2 go to aapt as
     * --extra-packages, so aapt writes an R for them too. writeLibraryR skips any AAR whose
     * package is listed here, because aapt has already written its R.
     */
    static final String[] APP_PACKAGES = {"com.solnevel.clipp_maas", "com.solnevel.ktxcore", "com.ktx.widgets"};

    /**
     * args[0] is the project directory and args[1] is the framework file given to aapt with -I.
     * With fewer arguments, main fails with ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        String framework = args[1];
        Path target = base.resolve("target");
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path gen = target.resolve("generated-sources/r");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path res = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");

        List<String> resDirs = new ArrayList<>();
        Map<String, Path> libraryRTxt = new LinkedHashMap<>();
        // The list is joined by the platform path separator. An empty or blank file means no AARs,
        // because splitting "" would give one empty path.
        String list = new String(Files.readAllBytes(target.resolve("aars.txt")), StandardCharsets.UTF_8).trim();
        for (String aar : list.isEmpty() ? new String[0] : list.split(File.pathSeparator)) {
            // For example, lib-1.0.aar unpacks to target/aar/lib-1.0.
            String name = Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aar").resolve(name);
            // The .done marker is created only after both unzip and rewrite succeed. An
            // interrupted unpack is therefore redone on the next run, and unzip clears the
            // directory first.
            if (!Files.exists(dir.resolve(".done"))) {
                unzip(jetified(Paths.get(aar), target), dir);
                rewriteResources(dir.resolve("res"));
                Files.createFile(dir.resolve(".done"));
            }
            copyJar(dir.resolve("classes.jar"), classes);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) {
                        copyJar(jar, classes);
                    }
                }
            }
            // resDirs keeps the order of aars.txt, and this is the order they are later passed to
            // aapt.
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res").toString());
            Path rtxt = dir.resolve("R.txt");
            // read gives "" for a missing manifest, so find fails. Only an AAR with a package
            // attribute and a non-empty R.txt gets its own R.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(dir.resolve("AndroidManifest.xml")));
            if (m.find() && Files.exists(rtxt) && Files.size(rtxt) > 0) libraryRTxt.put(m.group(1), rtxt);
        }

        Path apk = target.resolve("resources.ap_");
        // newest returns 0 for a missing path, so an absent assets dir never forces a rebuild.
        long newest = Math.max(Math.max(newest(res), newest(base.resolve("buildsrc"))),
                Math.max(newest(assets), Math.max(newest(manifest), newest(target.resolve("aars.txt")))));
        // aapt reruns when the apk is missing, when gen is gone, or when any input is newer.
        // Example: a res file at 2000 ms and the apk at 1500 ms gives a rerun.
        if (!Files.exists(apk) || Files.getLastModifiedTime(apk).toMillis() < newest || !Files.isDirectory(gen)) {
            // Clearing gen drops the R files of packages no longer in aars.txt.
            deleteTree(gen);
            Files.createDirectories(gen);
            // -f overwrites the apk. -m makes package dirs under -J. --auto-add-overlay lets later
            // -S dirs add resources the first one lacks. --output-text-symbols writes R.txt into
            // target for writeLibraryR. The extra packages are joined by ':'.
            List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                    "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString(),
                    "--output-text-symbols", target.toString(), "--extra-packages", APP_PACKAGES[1] + ":" + APP_PACKAGES[2]));
            if (Files.isDirectory(assets)) cmd.addAll(Arrays.asList("-A", assets.toString()));
            // With aapt, the earlier -S dir wins on a conflict, so the app's res must come before
            // the AARs'.
            cmd.addAll(Arrays.asList("-S", res.toString()));
            for (String d : resDirs) cmd.addAll(Arrays.asList("-S", d));
            // inheritIO shows aapt's output in the Maven log. A nonzero exit stops main before any
            // library R is written.
            Process p = new ProcessBuilder(cmd).inheritIO().start();
            if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
            writeLibraryR(target.resolve("R.txt"), libraryRTxt, gen);
        }

        // This is written on every run, even when aapt is skipped. The paths are absolute because
        // base is.
        Path config = Files.createDirectories(classes.resolve("com/android/tools")).resolve("test_config.properties");
        write(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + APP_PACKAGES[0] + "\n");
    }

    /** R of each library package: the names of its own R.txt with the values that aapt gave them. */
    static void writeLibraryR(Path appRTxt, Map<String, Path> libraries, Path gen) throws IOException {
        // A symbol line looks like "int id foo 0x7f0a0001" or "int[] styleable Bar { 0x1, 0x2 }".
        // The split limit of 4 keeps the whole array text in field 3, and values are keyed by
        // "type/name", for example "id/foo".
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(appRTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + "/" + f[2], f[3]);
        }
        for (Map.Entry<String, Path> lib : libraries.entrySet()) {
            if (Arrays.asList(APP_PACKAGES).contains(lib.getKey())) continue;
            // The TreeMap sorts the inner classes by type name, so the output is the same from run
            // to run.
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] f = line.split(" ", 4);
                // Short lines, and names aapt gave no value (checked on the next lines), are
                // dropped from the library's R.
                if (f.length < 3) continue;
                String value = values.get(f[1] + "/" + f[2]);
                if (value == null) continue;
                // For int[], all braces are removed and one pair put back. For example, "{ 0x1,
                // 0x2 }" becomes " 0x1, 0x2 " and then "{ 0x1, 0x2 }".
                types.computeIfAbsent(f[1], k -> new StringBuilder())
                        .append("    public static final ").append(f[0]).append(' ').append(f[2])
                        .append(" = ").append(f[0].equals("int[]") ? "{" + value.replaceAll("[{}]", "") + "}" : value)
                        .append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
                java.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            java.append("}\n");
            // For example, package a.b is written to gen/a/b/R.java.
            Path file = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            write(file, java.toString());
        }
    }

    /** The AAR rewritten from android.support to androidx by Jetifier, or the AAR itself where it has no android.support. */
    static Path jetified(Path aar, Path target) throws IOException {
        // An AAR without support references is used in place, with no copy.
        if (!usesSupport(aar)) return aar;
        // The output keeps the AAR's file name, so main derives the same target/aar dir either
        // way.
        Path out = Files.createDirectories(target.resolve("jetified")).resolve(aar.getFileName());
        // The processor is built from Jetifier's default config.
        com.android.tools.build.jetifier.processor.Processor processor = com.android.tools.build.jetifier.processor.Processor.Companion
                .createProcessor(com.android.tools.build.jetifier.core.config.ConfigParser.INSTANCE.loadDefaultConfig(),
                        false, false, true, null, null);
        // This is one mapping, from the original AAR to the output file.
        processor.transform(Collections.singleton(new com.android.tools.build.jetifier.processor.FileMapping(aar.toFile(), out.toFile())), false);
        return out;
    }

    /** Whether the classes of an AAR refer to android.support. */
    static boolean usesSupport(Path aar) throws IOException {
        // Only the classes.jar entry is scanned, read as a zip nested in the outer stream without
        // being extracted.
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (!e.getName().equals("classes.jar")) continue;
                // The inner stream is left open, because closing a ZipInputStream closes the
                // stream beneath it, which here is the outer AAR stream.
                ZipInputStream jar = new ZipInputStream(in);
                for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                    // ISO_8859_1 maps each byte to one char, so the class-file name text
                    // "android/support/" matches as a substring. The first hit returns true.
                    if (new String(jar.readAllBytes(), StandardCharsets.ISO_8859_1).contains("android/support/")) return true;
                }
            }
        }
        return false;
    }

    /** Forms that aapt v1 does not read, rewritten in the unpacked AAR resources. */
    static void rewriteResources(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String text = read(f);
            // For example, <id name="x"/> becomes <item type="id" name="x"/>, and <attr
            // name="android:textSize" format="dimension" drops its format in either attribute
            // order.
            String out = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                    .replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
            // The startsWith test also matches qualified dirs such as layout-land. There, @id/
            // references become @+id/ so that the id is declared.
            if (f.getParent().getFileName().toString().startsWith("layout")) {
                out = out.replace("\"@id/", "\"@+id/");
            }
            // Only changed files are written, so untouched files keep their times.
            if (!out.equals(text)) write(f, out);
        }
    }

    /**
     * Extracts a jar's entries into the classes dir. A missing jar is a no-op.
     */
    static void copyJar(Path jar, Path classes) throws IOException {
        if (!Files.exists(jar)) return;
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.startsWith("META-INF/") || n.equals("module-info.class")) continue;
                Path out = classes.resolve(n);
                // This check is needed because Files.copy without REPLACE_EXISTING throws on an
                // existing file.
                if (Files.exists(out)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out);
            }
        }
    }

    static void unzip(Path zip, Path dir) throws IOException {
        deleteTree(dir);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // normalize resolves "..". An entry such as "../x" ends outside dir and is
                // skipped.
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // REPLACE_EXISTING lets a repeated entry name replace the earlier one.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Returns the largest modification time in milliseconds of the path and everything under it,
     * or 0 if it doesn't exist.
     */
    static long newest(Path p) throws IOException {
        if (!Files.exists(p)) return 0;
        try (Stream<Path> s = Files.walk(p)) {
            return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0);
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts "a/b" before "a", so contents are deleted before their directory.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }

    static String read(Path p) throws IOException {
        // A missing file reads as "".
        return Files.exists(p) ? new String(Files.readAllBytes(p), StandardCharsets.UTF_8) : "";
    }

    static void write(Path p, String s) throws IOException {
        // Creates the file or truncates an existing one.
        Files.write(p, s.getBytes(StandardCharsets.UTF_8));
    }
}
