// Rewrites the support-library class names in the classes of the jars given as arguments to their
// androidx names, in place (what the Android Gradle plugin's Jetifier does for libraries that were
// built against the support library, as SmartRefreshLayout 2.0.5 was). Only the constant pools
// change; a jar without support-library names is left as it is.
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class Jetify {
    /**
     * Each pair is a prefix and its replacement, applied in this order to every UTF-8 constant, so
     * a longer prefix must come before any shorter prefix it begins with: were
     * android/support/v4/view/ first, android/support/v4/view/animation/X would become
     * androidx/core/view/animation/X and the animation pair would never match.
     */
    private static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    /**
     * An exception while handling a jar ends the run: that jar stays as it was and later arguments
     * are not processed.
     */
    public static void main(String[] args) throws IOException {
        for (String path : args) {
            File jar = new File(path);
            // The copy is written beside the jar and moved over it only once it is complete.
            File out = new File(path + ".tmp");
            try (ZipFile in = new ZipFile(jar); ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(out))) {
                Enumeration<? extends ZipEntry> entries = in.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    byte[] bytes;
                    try (InputStream stream = in.getInputStream(entry)) {
                        bytes = stream.readAllBytes();
                    }
                    if (entry.getName().endsWith(".class")) {
                        bytes = rewriteClass(bytes);
                    }
                    // A new entry built from the name alone lets ZipOutputStream compute size and
                    // CRC from the bytes written, which differ from the old entry's for a
                    // rewritten class.
                    zip.putNextEntry(new ZipEntry(entry.getName()));
                    zip.write(bytes);
                    zip.closeEntry();
                }
            }
            // Runs after both files are closed, so the output zip is finished before it replaces
            // the input.
            Files.move(out.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Copies the class file, mapping the names in its constant pool's UTF-8 entries. */
    private static byte[] rewriteClass(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bytes.length + 256);
        DataOutputStream out = new DataOutputStream(buffer);
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Pool indices start at 1, so slots 1 to count - 1 are read.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    byte[] utf = new byte[in.readUnsignedShort()];
                    in.readFully(utf);
                    // Modified UTF-8 keeps ASCII bytes as they are and uses no ASCII byte in longer
                    // sequences, so a byte-for-byte string is safe for replacing ASCII names.
                    String text = new String(utf, StandardCharsets.ISO_8859_1);
                    // Matching is by substring, so descriptors such as
                    // Landroid/support/v7/widget/RecyclerView$Adapter; change too, keeping their
                    // L, nested-class suffix and semicolon.
                    for (String[] pair : MAP) {
                        text = text.replace(pair[0], pair[1]);
                    }
                    // A replacement changes the byte length, so the length is taken from the
                    // mapped bytes: android/support/annotation/ is 27 bytes, androidx/annotation/
                    // is 20.
                    byte[] mapped = text.getBytes(StandardCharsets.ISO_8859_1);
                    out.writeShort(mapped.length);
                    out.write(mapped);
                    break;
                }
                // Every kind but UTF-8 has a fixed size and is copied as it stands; these hold one
                // two-byte index.
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    // Long and double constants take two slots, so the next index has no entry of
                    // its own.
                    i++;
                    break;
                default:
                    // Without a known size the rest of the pool cannot be found, so the class, and
                    // with it the jar, is not rewritten.
                    throw new IOException("unknown constant pool tag " + tag);
            }
        }
        // The rest of the class refers to the pool by index, not by byte offset, so it stays valid
        // when UTF-8 entries change length.
        out.write(in.readAllBytes());
        return buffer.toByteArray();
    }
}
