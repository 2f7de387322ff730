/*
 * An input stream that closes itself when a read reaches end of stream and can delete its backing
 * file on close. Built from a File, it checks up front that the file exists and is readable but
 * opens it only on the first read; built from a stream, it just wraps that stream. When the inner
 * stream is null, the read, mark, reset, skip and available methods act as if the stream is empty
 * or closed, without throwing.
 */
package com.oblavel.codebeamer.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.collections.Closure;
import org.apache.log4j.Logger;

public class AutoClosingInputStream extends FilterInputStream {

    private static final Logger logger = Logger.getLogger(AutoClosingInputStream.class);

    /**
     * Kept after close unless deleteOnClosed is set, so a later read opens the file again and
     * starts from its first byte.
     */
    private File file = null;
    private boolean deleteOnClosed = false;
    private transient Closure onDeleteFailed = null;

    public AutoClosingInputStream(File file, boolean deleteOnClosed) throws FileNotFoundException {
        // Passes no stream so that the file is opened lazily by ensureFileOpen.
        super(null);
        checkFileReadable(file);
        this.file = file;
        this.deleteOnClosed = deleteOnClosed;
    }

    /**
     * A null file raises NullPointerException rather than FileNotFoundException.
     */
    private static void checkFileReadable(File file) throws FileNotFoundException {
        if (file == null) {
            throw new NullPointerException("file mustn't be null");
        } else if (!file.exists()) {
            throw new FileNotFoundException(file.getPath());
        } else if (!file.canRead()) {
            throw new FileNotFoundException(file.getPath() + " is not readable");
        }
    }

    /**
     * With a stream there is no file, so nothing is ever reopened or deleted.
     */
    public AutoClosingInputStream(InputStream inputStream) {
        super(inputStream);
    }

    protected void ensureFileOpen() throws FileNotFoundException {
        // Does nothing once the stream is open, or when there is no file to open.
        if (this.in == null && this.file != null) {
            this.in = new BufferedInputStream(new FileInputStream(this.file));
        }
    }

    /**
     * A result of -1 closes the stream, which also deletes the file if so configured; the -1 is
     * still returned to the caller.
     */
    private int checkEOF(int len) throws IOException {
        if (len == -1) {
            this.close();
        }
        return len;
    }

    @Override
    public int read() throws IOException {
        ensureFileOpen();
        // A null stream here means there was no file to open, so the call reports end of stream.
        return in == null ? -1 : checkEOF(super.read());
    }

    /* (non-Javadoc)
     * @see java.io.FilterInputStream#read(byte[])
     */
    @Override
    public int read(byte[] b) throws IOException {
        ensureFileOpen();
        return in == null ? -1 : checkEOF(super.read(b));
    }

    /* (non-Javadoc)
     * @see java.io.FilterInputStream#read(byte[], int, int)
     */
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        ensureFileOpen();
        return in == null ? -1 : checkEOF(super.read(b, off, len));
    }

    /* (non-Javadoc)
     * @see java.io.FilterInputStream#close()
     */
    @Override
    public void close() throws IOException {
        try {
            // Always sets the inner stream to null, so the wrapper reads as closed afterwards.
            if (in != null) {
                super.close();
            }
            in = null;
        } finally {
            // Runs even if closing the inner stream throws; a failed delete is logged and handed
            // to the callback, receiving this stream, before the file is dropped.
            if (this.deleteOnClosed && this.file != null) {
                boolean deleted = this.file.delete();
                if (!deleted) {
                    logger.warn("Couldn't delete: " + this.file.getAbsolutePath());
                    if (this.onDeleteFailed != null) {
                        this.onDeleteFailed.execute(this);
                    }
                }
                // Clearing the file makes a second close skip the delete and stops later reads
                // from reopening it.
                this.file = null;
            }
        }
    }

    /* (non-Javadoc)
     * @see java.io.FilterInputStream#available()
     */
    @Override
    public int available() throws IOException {
        if (in != null) {
            return super.available();
        }
        // Before the first read this is the file's length, and it is 0 once the file has been
        // dropped.
        return file == null ? 0 : (int) file.length();
    }

    /* (non-Javadoc)
     * @see java.io.FilterInputStream#reset()
     */
    @Override
    public void reset() throws IOException {
        if (in != null) {
            super.reset();
        }
    }

    /* (non-Javadoc)
     * @see java.io.FilterInputStream#markSupported()
     */
    @Override
    public boolean markSupported() {
        return in != null && super.markSupported();
    }

    /* (non-Javadoc)
     * @see java.io.FilterInputStream#mark(int)
     */
    @Override
    public void mark(int readlimit) {
        if (in != null) {
            super.mark(readlimit);
        }
    }

    /* (non-Javadoc)
     * @see java.io.FilterInputStream#skip(long)
     */
    @Override
    public long skip(long n) throws IOException {
        // Skips nothing while no stream is open, even if a file is waiting to be opened.
        return in != null ? super.skip(n) : 0l;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#finalize()
     */
    protected void finalize() throws Throwable {
        // Closes on collection so that a stream that was never read to the end still releases its
        // file and deletes it if so configured.
        close();
        super.finalize();
    }

    public void setOnDeleteFailed(Closure onDeleteFailed) {
        this.onDeleteFailed = onDeleteFailed;
    }
}
