package com.melveza.levelA;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Reads the central directory of a zip file (such as an expansion .obb) so that a stored
 * (uncompressed) entry can be handed out as an offset and length inside the file itself.
 */
public class ZipResourceFile2 {
    /**
     * Zip record signatures as little-endian ints, matching the byte order read() gives its
     * buffers.
     */
    private static final int END_OF_CENTRAL_DIRECTORY = 0x06054b50;
    private static final int CENTRAL_DIRECTORY_ENTRY = 0x02014b50;
    private static final int LOCAL_HEADER = 0x04034b50;
    /**
     * Fixed size of the end record without its trailing comment.
     */
    private static final int END_OF_CENTRAL_DIRECTORY_SIZE = 22;
    private static final int STORED = 0;

    private final File zipFile;
    /** Entry name to { offset of its data, its length }, for stored entries only. */
    private final HashMap<String, long[]> storedEntries = new HashMap<>();

    public ZipResourceFile2(String zipFileName) throws IOException {
        zipFile = new File(zipFileName);
        try (RandomAccessFile file = new RandomAccessFile(zipFile, "r")) {
            // The end record sits at the end of the file, behind a comment of up to 65535 bytes.
            int tailLength = (int) Math.min(file.length(), END_OF_CENTRAL_DIRECTORY_SIZE + 65535);
            ByteBuffer tail = read(file, file.length() - tailLength, tailLength);
            // Scan backwards from the last place a whole 22-byte record fits, so the record
            // nearest the end wins. A file shorter than 22 bytes starts below 0 and is refused.
            int end = tailLength - END_OF_CENTRAL_DIRECTORY_SIZE;
            while (end >= 0 && tail.getInt(end) != END_OF_CENTRAL_DIRECTORY)
                end--;
            if (end < 0)
                throw new IOException("Not a zip file: " + zipFileName);

            // End record fields: entry count at 10, directory size at 12, directory offset at 16.
            int entryCount = tail.getShort(end + 10) & 0xffff;
            ByteBuffer directory = read(file, tail.getInt(end + 16) & 0xffffffffL, tail.getInt(end + 12));
            int position = 0;
            for (int i = 0; i < entryCount; i++) {
                if (directory.getInt(position) != CENTRAL_DIRECTORY_ENTRY)
                    throw new IOException("Broken central directory in " + zipFileName);
                // Central entry fields: method at 10, compressed size at 20, name, extra and
                // comment lengths at 28, 30 and 32, local header offset at 42. The name starts at
                // 46.
                int method = directory.getShort(position + 10) & 0xffff;
                long length = directory.getInt(position + 20) & 0xffffffffL;
                int nameLength = directory.getShort(position + 28) & 0xffff;
                int extraLength = directory.getShort(position + 30) & 0xffff;
                int commentLength = directory.getShort(position + 32) & 0xffff;
                long localHeaderOffset = directory.getInt(position + 42) & 0xffffffffL;
                byte[] name = new byte[nameLength];
                directory.position(position + 46);
                directory.get(name);

                // Deflated entries are not recorded, so getAssetFileDescriptor returns null for
                // them.
                if (method == STORED) {
                    // The local header's own name and extra lengths, at 26 and 28, set where the
                    // data starts. For example, a header at 0 with a 12-byte name and no extra
                    // gives data at 42.
                    ByteBuffer localHeader = read(file, localHeaderOffset, 30);
                    if (localHeader.getInt(0) != LOCAL_HEADER)
                        throw new IOException("Broken local header in " + zipFileName);
                    long dataOffset = localHeaderOffset + 30
                            + (localHeader.getShort(26) & 0xffff) + (localHeader.getShort(28) & 0xffff);
                    // Names are decoded as UTF-8. A later entry with the same name replaces the
                    // earlier one.
                    storedEntries.put(new String(name, StandardCharsets.UTF_8), new long[] { dataOffset, length });
                }
                // Each entry is 46 fixed bytes plus its three variable parts.
                position += 46 + nameLength + extraLength + commentLength;
            }
        }
    }

    /**
     * Returns the stored entry's bytes as a descriptor over the zip file, or null when the zip
     * has no stored entry of that name.
     */
    public AssetFileDescriptor getAssetFileDescriptor(String assetPath) throws IOException {
        long[] entry = storedEntries.get(assetPath);
        if (entry == null)
            return null;
        // Each call opens a new descriptor, which the returned AssetFileDescriptor holds until it
        // is closed.
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(zipFile, ParcelFileDescriptor.MODE_READ_ONLY);
        return new AssetFileDescriptor(descriptor, entry[0], entry[1]);
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int length) throws IOException {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
