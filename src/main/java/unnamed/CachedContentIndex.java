/*
 * Persists a cache's content index, meaning each entry's id, key and metadata, as one file that is
 * written atomically and can be AES-CBC encrypted with a fresh random IV on each write. The owner
 * reports every update or removal through onUpdate and onRemove, which only set the changed flag.
 * storeIncremental rewrites the whole file only when that flag is set, and storeFully clears the
 * flag after a successful commit. load must run before any change is recorded. It fills the key
 * map and the id-to-key array, and on any format, checksum or read problem it clears both and
 * deletes the file.
 */
package unnamed;

import android.util.SparseArray;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.AtomicFile;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.cache.ContentMetadataMutations;
import androidx.media3.datasource.cache.DefaultContentMetadata;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CachedContentIndex implements ContentIndexStorage {
    public boolean changed;
    /**
     * Kept between writes and pointed at each new atomic-file stream through reset, so one buffer
     * object is reused across stores.
     */
    public ReusableOutputStream bufferedOutputStream;
    public final boolean encrypt;
    public final Cipher cipher;
    public final SecretKeySpec secretKeySpec;
    public final SecureRandom random;
    public final AtomicFile atomicFile;

    /**
     * A key is required whenever encrypt is true, and any key given must be exactly 16 bytes. If a
     * key is given but encrypt is false, the cipher is still built, so encrypted files can be read
     * while new writes stay plain.
     */
    public CachedContentIndex(File file, byte[] bArr, boolean z) {
        boolean z2 = false;
        if (bArr != null || !z) {
            z2 = true;
        }
        Assertions.checkState(z2);
        Cipher cipher;
        SecretKeySpec secretKeySpec;
        if (bArr != null) {
            Assertions.checkArgument(bArr.length == 16);
            try {
                cipher = null;
                // On SDK 18 the "BC" provider is tried first; any failure there leaves cipher
                // null, and the default provider lookup below is used instead.
                if (Util.SDK_INT == 18) {
                    try {
                        cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING", "BC");
                    } catch (Throwable ignored) {
                        // fall back to the default provider below
                    }
                }
                if (cipher == null) {
                    cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                }
                secretKeySpec = new SecretKeySpec(bArr, "AES");
            } catch (NoSuchPaddingException | NoSuchAlgorithmException e2) {
                throw new IllegalStateException(e2);
            }
        } else {
            Assertions.checkArgument(!z);
            cipher = null;
            secretKeySpec = null;
        }
        this.encrypt = z;
        this.cipher = cipher;
        this.secretKeySpec = secretKeySpec;
        // Random bytes are only needed to make write IVs, so no generator is created when writes
        // are unencrypted.
        this.random = z ? new SecureRandom() : null;
        this.atomicFile = new AtomicFile(file);
    }

    /**
     * Checksum term for one entry: id*31 plus the key hash, then that times 31 plus either the
     * content length folded to an int (file versions 0 and 1) or the metadata hash (version 2),
     * with int wraparound. For example, id 2, key hash 5 and metadata hash 7 give (62+5)*31+7 =
     * 2084.
     */
    public static int hashContent(CachedContent content, int version) {
        int hashCode = (content.id * 31) + content.key.hashCode();
        if (version < 2) {
            long length = ContentMetadataHelper.getContentLength(content.metadata);
            return (hashCode * 31) + ((int) (length ^ (length >>> 32)));
        }
        return (hashCode * 31) + content.metadata.hashCode();
    }

    /**
     * Reads one entry in the layout storeFully writes: an int id, a UTF key, then metadata. Files
     * older than version 2 hold only a long length here, which is rebuilt into metadata starting
     * from the empty set.
     */
    public static CachedContent readContent(int version, DataInputStream dataInputStream) throws IOException {
        DefaultContentMetadata contentMetadata;
        int readInt = dataInputStream.readInt();
        String readUTF = dataInputStream.readUTF();
        if (version < 2) {
            long readLong = dataInputStream.readLong();
            ContentMetadataMutations contentMetadataMutations = new ContentMetadataMutations();
            ContentMetadataMutations.setContentLength(contentMetadataMutations, readLong);
            contentMetadata = DefaultContentMetadata.EMPTY.copyWithMutationsApplied(contentMetadataMutations);
        } else {
            contentMetadata = ContentMetadataSerializer.read(dataInputStream);
        }
        return new CachedContent(readInt, readUTF, contentMetadata);
    }

    @Override
    public final void onUpdate(CachedContent content) {
        this.changed = true;
    }

    @Override
    public final boolean exists() {
        return this.atomicFile.exists();
    }

    @Override
    public final void storeIncremental(HashMap<String, CachedContent> hashMap) throws IOException {
        if (this.changed) {
            storeFully(hashMap);
        }
    }

    /**
     * Nothing to prepare here; the file is only touched when storing, loading or deleting.
     */
    @Override
    public final void initialize(long j) {
    }

    @Override
    public final void delete() {
        this.atomicFile.delete();
    }

    @Override
    public final void storeFully(HashMap<String, CachedContent> hashMap) throws IOException {
        Cipher cipher = this.cipher;
        DataOutputStream dataOutputStream = null;
        try {
            OutputStream startWrite = this.atomicFile.startWrite();
            ReusableOutputStream outputStream = this.bufferedOutputStream;
            if (outputStream == null) {
                this.bufferedOutputStream = new ReusableOutputStream(startWrite);
            } else {
                outputStream.reset(startWrite);
            }
            ReusableOutputStream bufferedStream = this.bufferedOutputStream;
            dataOutputStream = new DataOutputStream(bufferedStream);
            // The header is format version 2 followed by a flag int, which is 1 when the body is
            // encrypted.
            dataOutputStream.writeInt(2);
            boolean z = this.encrypt;
            dataOutputStream.writeInt(z ? 1 : 0);
            if (z) {
                // The 16-byte IV is drawn fresh for each write and stored in clear, so load can
                // rebuild the decrypting cipher. Mode 1 is Cipher.ENCRYPT_MODE.
                byte[] bArr = new byte[16];
                Util.castNonNull(this.random).nextBytes(bArr);
                dataOutputStream.write(bArr);
                IvParameterSpec ivParameterSpec = new IvParameterSpec(bArr);
                try {
                    Util.castNonNull(cipher).init(1, Util.castNonNull(this.secretKeySpec), ivParameterSpec);
                } catch (InvalidAlgorithmParameterException | InvalidKeyException e2) {
                    throw new IllegalStateException(e2);
                }
                // Flushing pushes the clear header out before the cipher stream wraps the same
                // buffered stream, so only the body is encrypted.
                dataOutputStream.flush();
                dataOutputStream = new DataOutputStream(new CipherOutputStream(bufferedStream, cipher));
            }
            // The body is the entry count, then each entry, then the sum of their version-2 hash
            // terms, which load compares to detect a damaged file.
            dataOutputStream.writeInt(hashMap.size());
            int i = 0;
            for (CachedContent content : hashMap.values()) {
                dataOutputStream.writeInt(content.id);
                dataOutputStream.writeUTF(content.key);
                ContentMetadataSerializer.write(content.metadata, dataOutputStream);
                i += hashContent(content, 2);
            }
            dataOutputStream.writeInt(i);
            // endWrite commits the new file. If anything throws before this, the stream is closed
            // and the error rethrown with changed still true, so the next storeIncremental tries
            // again.
            this.atomicFile.endWrite(dataOutputStream);
        } catch (Throwable th) {
            Util.closeQuietly(dataOutputStream);
            throw th;
        }
        Util.closeQuietly(null);
        // Only reached after a successful commit.
        this.changed = false;
    }

    @Override
    public final void onRemove(CachedContent content, boolean z) {
        this.changed = true;
    }

    @Override
    public final void load(HashMap<String, CachedContent> hashMap, SparseArray<String> sparseArray) {
        // Precondition: no change may be recorded before loading, or the flag would no longer mean
        // that memory differs from the file.
        Assertions.checkState(!this.changed);
        AtomicFile atomicFile = this.atomicFile;
        // A missing file counts as a successful empty load; an existing file must prove itself
        // valid.
        boolean loaded = true;
        if (atomicFile.exists()) {
            loaded = false;
            DataInputStream dataInputStream = null;
            try {
                BufferedInputStream bufferedInputStream = new BufferedInputStream(atomicFile.openRead());
                dataInputStream = new DataInputStream(bufferedInputStream);
                int version = dataInputStream.readInt();
                // Versions outside 0 to 2 leave loaded false, so the file is discarded.
                if (version >= 0 && version <= 2) {
                    boolean readable = true;
                    // Bit 1 of the flag marks an encrypted body, and without a cipher such a file
                    // can't be read and is discarded. A plain file read while encryption is on
                    // sets changed, so the next store rewrites it encrypted.
                    if ((dataInputStream.readInt() & 1) != 0) {
                        Cipher cipher = this.cipher;
                        if (cipher == null) {
                            readable = false;
                        } else {
                            byte[] bArr = new byte[16];
                            dataInputStream.readFully(bArr);
                            IvParameterSpec ivParameterSpec = new IvParameterSpec(bArr);
                            try {
                                // Mode 2 is Cipher.DECRYPT_MODE, using the IV read from the file
                                // header.
                                cipher.init(2, Util.castNonNull(this.secretKeySpec), ivParameterSpec);
                            } catch (InvalidAlgorithmParameterException | InvalidKeyException e2) {
                                throw new IllegalStateException(e2);
                            }
                            dataInputStream = new DataInputStream(new CipherInputStream(bufferedInputStream, cipher));
                        }
                    } else if (this.encrypt) {
                        this.changed = true;
                    }
                    if (readable) {
                        int readInt = dataInputStream.readInt();
                        int hashSum = 0;
                        for (int index = 0; index < readInt; index++) {
                            CachedContent content = readContent(version, dataInputStream);
                            String str = content.key;
                            hashMap.put(str, content);
                            sparseArray.put(content.id, str);
                            // The sum uses the file's own version, so length-based checksums
                            // written by older versions still match.
                            hashSum += hashContent(content, version);
                        }
                        int readInt2 = dataInputStream.readInt();
                        // The file is accepted only when the checksum matches and no byte follows
                        // it.
                        boolean atEnd = dataInputStream.read() == -1;
                        loaded = readInt2 == hashSum && atEnd;
                    }
                }
            } catch (IOException unused) {
                loaded = false;
            } finally {
                Util.closeQuietly(dataInputStream);
            }
        }
        if (loaded) {
            return;
        }
        // Any rejection also drops entries already added by a partial read and removes the bad
        // file.
        hashMap.clear();
        sparseArray.clear();
        atomicFile.delete();
    }
}
