/*
 * Reads and writes text files in the platform default charset. writeContent creates or replaces a
 * file in the configured directory, named after the id, and readFile reads whatever file the
 * caller names, line by line. Neither method throws: a failed read gives null and a failed write
 * gives false, and write errors are printed.
 */
package com.drabenex.pictionary.db;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class FileTextStorage {

    private File directory;

    public FileTextStorage(File directory) {
        this.directory = directory;
    }

    /**
     * The stream is closed in finally whether reading worked or not. A close failure is only
     * printed, and the text already read is still returned.
     */
    public String readFile(File file) {
        String fromFile = null;
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            fromFile = readStream(inputStream);
        } catch (Exception ex) {
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return fromFile;
    }


    /**
     * The file is named after the id in decimal. For example, id -42 writes the file "-42" in the
     * directory. Returns false if the file could not be opened or written.
     */
    public boolean writeContent(Long id, String contents) {
        return writeNamedFile(String.valueOf(id), contents);
    }

    /**
     * Each line gets '\n' whatever its original ending, so "a\r\nb" comes back as "a\nb\n". An
     * IOException partway through returns null rather than the partial text.
     */
    private String readStream(InputStream is) {
        InputStreamReader inputStreamReader = new InputStreamReader(is);
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            return null;
        }
        return sb.toString();
    }

    private boolean writeNamedFile(String fileName, String contents) {
        File file = new File(directory, fileName);
        return writeFileContent(file, contents);
    }

    private boolean writeFileContent(File file, String content) {
        try {
            // Opening replaces any existing file. Failures are printed and reported as false.
            OutputStream os = new FileOutputStream(file);
            return writeStream(os, content);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    private boolean writeStream(OutputStream os, String text) {
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(os);
        BufferedWriter outputWriter = new BufferedWriter(outputStreamWriter);
        boolean written = true;
        try {
            outputWriter.write(text);
        } catch (Exception ex) {
            ex.printStackTrace();
            written = false;
        } finally {
            try {
                // Closing flushes the buffer, so a write error held in the buffer surfaces here
                // and also yields false. Close runs after a failed write too, which releases the
                // stream.
                outputWriter.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                written = false;
            }
        }
        return written;
    }
}
