/*
 * Loads a whole file into memory and hands it out in fixed-size blocks, 512 bytes by default.
 * Callers must open, then read, before nextBlock or getPages, which use the buffer read fills.
 * nextBlock advances pointer and returns null once the data is used up. getPages gives the number
 * of blocks that sequence yields.
 */
package br.com.Obvidex.bootloader.utils;

import java.io.File;
import java.io.FileInputStream;

public class FileManager {

    private FileInputStream stream;
    private File file;

    /**
     * Offset of the next block's first byte; it advances by sizeBlock on each call, even past the
     * end.
     */
    private int pointer = 0;
    private int sizeBlock = 512;
    private byte[] buffer;

    private int pages;

    public FileManager(File file) {
        this.file = file;
    }

    /**
     * If the file cannot be opened, or read() fails, the cause is thrown on to the caller.
     */
    public void open() {
        try {
            this.stream = new FileInputStream(this.file);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void read() {

        try {

            // The buffer is sized to the whole file at once.
            this.buffer = new byte[(int) this.stream.getChannel().size()];

            //Lendo todos bytes do arquivo
            this.stream.read(this.buffer);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }

    }

    /**
     * Errors on close are ignored.
     */
    public void close() {
        try {
            this.stream.close();
        } catch (Exception e) {
        }

    }

    /**
     * Read the next block stream.
     */
    public byte[] nextBlock() {

        // Null is returned once pointer reaches the buffer length, which ends a block loop.
        byte[] b = null;

        if (this.pointer < this.buffer.length) {
            // Blocks are always sizeBlock long, so for a 1000-byte file the second block holds
            // bytes 512 to 999 followed by 24 zeros.
            b = new byte[this.sizeBlock];
        }

        int j = 0;
        int limit = this.pointer + this.sizeBlock;
        if (limit > this.buffer.length) {
            limit = this.buffer.length;

        }

        for (int i = this.pointer; i < limit; i++) {
            b[j++] = this.buffer[i];
        }

        //Proximo ciclo
        this.pointer += this.sizeBlock;

        return b;
    }

    public void print(byte[] b) {

        String r = "";
        for (int i = 0; i < b.length; i++) {
            r += (char) b[i];
        }

        System.out.println(r);

    }

    public byte[] getBuffer() {
        return this.buffer;
    }

    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
    }

    public File getFile() {
        return this.file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * Get num total of page.
     */
    public int getPages() {

        // Ceiling division: 1000 bytes gives remainder 488, so (999 / 512) + 1 = 2 pages; 1024
        // bytes gives 2; an empty buffer gives 0.
        this.pages = this.buffer.length % this.sizeBlock;

        this.pages = this.pages > 0 ? 1 : 0;

        this.pages = (((this.buffer.length - this.pages) / this.sizeBlock) + this.pages);

        return this.pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getPointer() {
        return this.pointer;
    }

    public void setPointer(int pointer) {
        this.pointer = pointer;
    }

    public int getSizeBlock() {
        return this.sizeBlock;
    }

    /**
     * A new size takes effect on the next block without realigning pointer.
     */
    public void setSizeBlock(int sizeBlock) {
        this.sizeBlock = sizeBlock;
    }

    public FileInputStream getStream() {
        return this.stream;
    }

    public void setStream(FileInputStream stream) {
        this.stream = stream;
    }

}
