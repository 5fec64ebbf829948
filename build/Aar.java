/*
 * Prepares an Android app's sources and resources for a plain JVM build and test run. main first
 * checks for the --drop-compile-api mode, which only deletes the patched platform classes.
 * Otherwise it may write those patched classes, then extract unpacks every AAR listed for main and
 * test code, collecting their res folders and manifest package names. Those collections feed one
 * aapt package call that writes R sources and the resource package, and a properties file pointing
 * at the manifest and that package then goes into the test class output.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step (run by exec-maven-plugin in generate-sources): puts the classes of the AAR
 * dependencies on the class path, runs aapt over the app's and the AARs' resources to make R and
 * the resource package, and writes the file through which Robolectric finds the app.
 */
public class Aar {
    /**
     * Passed to aapt with -I so references to the platform's own resources resolve; aapt cannot
     * package the app if this file is absent.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // args[0] is the project base directory; every other path is resolved against it.
        Path base = Path.of(args[0]);
        Path target = base.resolve("target");
        // This mode runs alone and returns early; deleteIfExists keeps it harmless when the
        // patched classes were never written.
        if (args.length > 1 && args[1].equals("--drop-compile-api")) {
            for (String c : HIDDEN_CLASHES) {
                Files.deleteIfExists(target.resolve("classes/" + c + ".class"));
            }
            return;
        }
        // Any other second argument is taken as the platform jar; its patched classes land in
        // target/classes before extract adds the AAR classes there.
        if (args.length > 1) {
            writeCompileApi(Path.of(args[1]), target.resolve("classes"));
        }
        // Shared accumulators that both extract calls append to, so main AARs come before test
        // AARs; the set keeps each package once, in first-seen order.
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        extract(target.resolve("aar-main.txt"), target.resolve("classes"), target.resolve("aar"), resDirs, packages);
        extract(target.resolve("aar-test.txt"), target.resolve("test-classes"), target.resolve("aar"), resDirs, packages);

        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path gen = target.resolve("generated-sources/r");
        Path apk = target.resolve("android/resources.ap_");
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        // -m makes aapt create package directories under the -J output; --auto-add-overlay lets a
        // resource that exists only in a later -S folder be added rather than rejected.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString()));
        Path appRes = base.resolve("src/main/res");
        // The app's res goes first: aapt gives the leftmost -S folder that defines a resource
        // precedence, so the app overrides same-named AAR resources.
        if (Files.isDirectory(appRes)) {
            cmd.add("-S");
            cmd.add(appRes.toString());
        }
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // The app's own R comes from the manifest's package. Only the AAR packages go to
        // --extra-packages, joined by ':', and each gets its own R class with the same ids.
        packages.remove("com.telbetra.hct_driver");
        cmd.addAll(List.of("-I", FRAMEWORK, "-J", gen.toString(), "-F", apk.toString(),
                "--extra-packages", String.join(":", packages)));
        // inheritIO sends aapt's messages straight into the build output; any non-zero exit stops
        // the build.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // The app keeps its own Manifest.java; aapt's would clash with it.
        Files.deleteIfExists(gen.resolve("com/telbetra/hct_driver/Manifest.java"));

        // Written under test-classes so it sits on the test class path at this resource name; the
        // paths are absolute so they hold whatever the test JVM's working directory is.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, ("android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=com.telbetra.hct_driver\n").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * android-all holds the platform's hidden members too; Context.getUser() (hidden, returning
     * UserHandle) clashes at compile time with App.getUser(), which the public SDK allows. For
     * compiling only, copies of these classes without that member go first on the class path;
     * process-classes removes them again, so nothing runs with them.
     */
    static final String[] HIDDEN_CLASHES = {"android/content/Context", "android/content/ContextWrapper"};

    /**
     * Reads each class named in HIDDEN_CLASHES from the platform jar and copies it through ASM
     * while dropping one method. It writes the result under the same relative path in classes,
     * creating package directories as needed.
     */
    static void writeCompileApi(Path androidAll, Path classes) throws IOException {
        try (ZipFile zip = new ZipFile(androidAll.toFile())) {
            for (String c : HIDDEN_CLASHES) {
                byte[] bytes;
                try (InputStream in = zip.getInputStream(zip.getEntry(c + ".class"))) {
                    bytes = in.readAllBytes();
                }
                jdk.internal.org.objectweb.asm.ClassReader reader = new jdk.internal.org.objectweb.asm.ClassReader(bytes);
                // Flags 0 means nothing is recomputed; whole methods are dropped and the rest are
                // copied as they are, so their existing frames and max values stay valid.
                jdk.internal.org.objectweb.asm.ClassWriter writer = new jdk.internal.org.objectweb.asm.ClassWriter(0);
                reader.accept(new jdk.internal.org.objectweb.asm.ClassVisitor(jdk.internal.org.objectweb.asm.Opcodes.ASM8, writer) {
                    @Override
                    public jdk.internal.org.objectweb.asm.MethodVisitor visitMethod(int access, String name, String desc,
                            String signature, String[] exceptions) {
                        // Only this exact name and descriptor, no arguments and returning
                        // UserHandle, is dropped, so other getUser overloads pass through;
                        // returning null makes ASM leave the method out.
                        if (name.equals("getUser") && desc.equals("()Landroid/os/UserHandle;")) {
                            return null;
                        }
                        return super.visitMethod(access, name, desc, signature, exceptions);
                    }
                }, 0);
                Path f = classes.resolve(c + ".class");
                Files.createDirectories(f.getParent());
                Files.write(f, writer.toByteArray());
            }
        }
    }

    /** Unzips each AAR's classes.jar and libs/*.jar into classes, and its res into aarDir. */
    static void extract(Path list, Path classes, Path aarDir, List<Path> resDirs, Set<String> packages)
            throws IOException {
        if (!Files.exists(list)) {
            return;
        }
        // The list holds AAR paths joined by the platform path separator; trim drops a trailing
        // newline, and an empty list means there are no AARs.
        String text = Files.readString(list).trim();
        if (text.isEmpty()) {
            return;
        }
        Files.createDirectories(classes);
        // Captures the package attribute's value and allows spaces around '='.
        Pattern pkg = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");
        for (String aar : text.split(File.pathSeparator)) {
            // The folder name is the file name with '.aar' removed, for example lib.aar becomes
            // aarDir/lib.
            String name = Path.of(aar).getFileName().toString().replace(".aar", "");
            Path out = aarDir.resolve(name);
            try (ZipFile zip = new ZipFile(aar)) {
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry e = entries.nextElement();
                    String n = e.getName();
                    if (e.isDirectory()) {
                        continue;
                    }
                    // Code jars are merged into the class output, res files and the manifest are
                    // copied into the AAR's own folder, and every other entry is ignored.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            unjar(in, classes);
                        }
                    } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml")) {
                        Path f = out.resolve(n);
                        Files.createDirectories(f.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            // Only the first match is used; an AAR without a manifest or without a package
            // attribute adds no extra R package.
            Path m = out.resolve("AndroidManifest.xml");
            if (Files.exists(m)) {
                Matcher matcher = pkg.matcher(Files.readString(m));
                if (matcher.find()) {
                    packages.add(matcher.group(1));
                }
            }
            // An AAR without resources adds no -S folder.
            if (Files.isDirectory(out.resolve("res"))) {
                resDirs.add(out.resolve("res"));
            }
        }
    }

    /**
     * Copies each file entry of a jar stream into classes and overwrites earlier copies, so when
     * two jars hold the same class the last one extracted wins. META-INF is skipped so jar
     * manifests and signature files do not pile up in the class output. Files.copy reads only up
     * to the end of the current entry.
     */
    static void unjar(InputStream jar, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        ZipEntry e;
        while ((e = zin.getNextEntry()) != null) {
            String n = e.getName();
            if (e.isDirectory() || n.startsWith("META-INF/")) {
                continue;
            }
            Path f = classes.resolve(n);
            Files.createDirectories(f.getParent());
            Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
