/*
 * Checks that BinaryStreamDtoHelper reads a file into a dto, loads it into memory and writes it
 * back to another file, and how a missing source file is handled. The temporary files are deleted
 * in finally blocks, so a failing assertion leaves none behind.
 */
package com.oblavel.codebeamer.persistence.util.test;

import com.oblavel.codebeamer.persistence.dto.BinaryStreamDto;
import com.oblavel.codebeamer.persistence.util.BinaryStreamDtoHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import junit.framework.TestCase;

/**
 * Moves file contents through {@link BinaryStreamDtoHelper}.
 */
public class BinaryStreamDtoHelperTests extends TestCase {

	public void testFileLoadedToMemoryAndSaved() throws Exception {
		// More than one chunk
		byte[] content = new byte[3 * BinaryStreamDtoHelper.CHUNK_SIZE + 5];
		// The fixed seed gives the same content on every run; three chunks plus 5 bytes also
		// covers a last, partial chunk.
		new Random(1).nextBytes(content);
		File source = File.createTempFile("binary", ".in");
		Files.write(source.toPath(), content);
		File target = File.createTempFile("binary", ".out");

		try {
			// With these arguments the source must stay until the dto is read and then be deleted
			// by loadToMemory, as the asserts below show.
			BinaryStreamDto dto = BinaryStreamDtoHelper.createFromFile(source, true, null);
			assertEquals(Long.valueOf(content.length), dto.getLength());
			assertTrue("kept until read", source.exists());

			BinaryStreamDtoHelper.loadToMemory(dto);
			assertFalse("deleted once read", source.exists());
			assertTrue(Arrays.equals(content, dto.getBytes()));

			BinaryStreamDtoHelper.saveToFile(dto, target);
			assertTrue(Arrays.equals(content, Files.readAllBytes(target.toPath())));
		} finally {
			source.delete();
			target.delete();
		}
	}

	public void testMissingFileSavesNothing() throws Exception {
		File missing = File.createTempFile("binary", ".in");
		missing.delete();
		File target = File.createTempFile("binary", ".out");

		try {
			// A missing file is expected to give a dto without a stream rather than an exception.
			BinaryStreamDto dto = BinaryStreamDtoHelper.createFromFile(missing, true, null);
			assertNull(dto.getInputStream());

			// The old file is removed and no new one is written.
			BinaryStreamDtoHelper.saveToFile(dto, target);
			assertFalse(target.exists());
		} finally {
			target.delete();
		}
	}
}
