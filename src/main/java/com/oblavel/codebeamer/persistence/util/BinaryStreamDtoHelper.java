package com.oblavel.codebeamer.persistence.util;

import com.oblavel.codebeamer.persistence.dto.BinaryStreamDto;
import com.oblavel.codebeamer.utils.AutoClosingInputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.collections.Closure;

/**
 * Utility class to handle BinaryStreamDto
 */
public class BinaryStreamDtoHelper {
    
    private BinaryStreamDtoHelper() {
        //not for instantiation
    }

    /** Buffer size used when copying streams. */
    public static final int CHUNK_SIZE = 8192;

    public static BinaryStreamDto loadToMemory(BinaryStreamDto blobStream) throws IOException {
        if (blobStream != null) {
            if (blobStream.getBytes() == null && blobStream.getInputStream() != null) {
                //read chunked input stream to memory
                long length = blobStream.getLength() == null ? -1l : blobStream.getLength();
                ByteArrayOutputStream out = new ByteArrayOutputStream(length > 0 ? (int) length : CHUNK_SIZE);
                copyStream(blobStream.getInputStream(), out, Integer.MAX_VALUE);
                blobStream.setBytes(out.toByteArray());
            }
        }

        return blobStream;
    }

    public static BinaryStreamDto loadFromFile(File file) throws IOException {
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        ByteArrayOutputStream out = new ByteArrayOutputStream((int)file.length());
        copyStream(in, out, Integer.MAX_VALUE);
        in.close();

        return createFromByteArrayOutputStream(out);
    }

    private static BinaryStreamDto createFromByteArrayOutputStream(ByteArrayOutputStream out) {
        byte[] bytes = out.toByteArray();
        return createFromBytes(bytes);
    }

    public static BinaryStreamDto createFromBytes(byte[] bytes) {
        BinaryStreamDto dto = new BinaryStreamDto();
        dto.setBytes(bytes);
        return dto;
    }

    /**
     * Creates a new {@link BinaryStreamDto} from an {@link InputStream}
     * @param in the {@link InputStream}
     * @param length the length of the stream, or a negative value if unknown
     * @return the new {@link BinaryStreamDto} instance
     */
    public static BinaryStreamDto createFromStream(InputStream in, long length) {
        BinaryStreamDto blobStream = new BinaryStreamDto();
        blobStream.setInputStream(in);
        blobStream.setLength(in != null && length >= 0 ? new Long(length) : null);

        return blobStream;
    }

    /**
     * Creates an empty string based {@link BinaryStreamDto}
     * @return the new {@link BinaryStreamDto} instance
     */
    public static BinaryStreamDto createEmptyStr() {
        return createFromBytes("".getBytes());
    }

    /**
     * Creates a new {@link BinaryStreamDto} from an {@link InputStream}
     *
     * @param in the {@link InputStream}
     * @return the new {@link BinaryStreamDto} instance
     */
    public static BinaryStreamDto createFromStream(InputStream in) {
        return createFromStream(in, -1);
    }

    /**
     * Creates a new {@link BinaryStreamDto} from a {@link File}
     * @param file the source file
     * @param deleteOnClosed true to delete the file after closing the stream
     * @param onDeleteFailed called when deleting the file fails
     * @return the new {@link BinaryStreamDto} instance
     * @throws IOException
     */
    public static BinaryStreamDto createFromFile(File file, boolean deleteOnClosed, Closure onDeleteFailed) throws IOException {
        if (file.exists()) {
            AutoClosingInputStream autoclosing = new AutoClosingInputStream(file, deleteOnClosed);
            autoclosing.setOnDeleteFailed(onDeleteFailed);
            return createFromStream(autoclosing, file.length());
        } else {
            return new BinaryStreamDto();
        }
    }

    /**
     * Writes the content of the BinaryStreamDto into the output file.
     *
     * @param binaryStream the BinaryStreamDto to save
     * @param outputFile the destination file
     * @throws IOException
     */
    public static void saveToFile(BinaryStreamDto binaryStream, File outputFile) throws IOException {
        outputFile.delete();
        InputStream inputStream = binaryStream != null ? binaryStream.getInputStream() : null;
        if(inputStream != null) {
            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(outputFile));
            copyStream(inputStream, out, Long.MAX_VALUE);
        }
    }

    /**
     * Copies the input stream to the output stream.
     * @param in input stream
     * @param out output stream
     * @param maxBytes maximum number of bytes to be copied
     * @return number of bytes copied
     * @throws IOException
     */
    public static long copyStream(InputStream in, OutputStream out, long maxBytes) throws IOException {
       byte[] buf = new byte[CHUNK_SIZE];
        long totalBytes = 0;
        try
        {
            try
            {
                int bytesRead = 0;
                while(totalBytes < maxBytes && (bytesRead = in.read(buf, 0, (int) Math.min(maxBytes - totalBytes, buf.length))) != -1) {
                    out.write(buf, 0, bytesRead);
                    totalBytes += bytesRead;
                }
            } finally {
                out.flush();
                out.close();
            }
        } finally {
            in.close();
        }

        return totalBytes;
    }
}
