/*
 * Runs one chunk-transfer call against a remote service for SplitChunkTransferService. Both
 * branches take the service from the manager's connection and pack session id, module name, slice
 * id and chunk number into a Bundle. They pass it with the manager's package name, default options
 * and a ChunkTransferCallback wrapping the caller's callback. The type field chooses the call: 0
 * uses zzg with callback kind 2, and any other value uses zzd with kind 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.play.core.internal.zzah;
import com.google.android.play.core.internal.zzu;
import com.google.android.play.core.tasks.zzi;

public final class ChunkTransferTask extends zzah {
    public final zzi callback;
    public final int chunkNumber;
    public final SplitChunkTransferService manager;
    public final String moduleName;
    public final int sessionId;
    public final String sliceId;
    public final int type;

    public ChunkTransferTask(SplitChunkTransferService service, zzi task, int sessionId, String moduleName, String sliceId, int chunkNumber, zzi callback, int type) {
        super(task);
        this.type = type;
        this.manager = service;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.callback = callback;
    }

    @Override // com.google.android.play.core.internal.zzah
    public final void zza() {
        switch (this.type) {
            case 0:
                try {
                    zzu service = (zzu) this.manager.connection.zze();
                    Bundle bundle = new Bundle();
                    bundle.putInt("session_id", this.sessionId);
                    bundle.putString("module_name", this.moduleName);
                    bundle.putString("slice_id", this.sliceId);
                    bundle.putInt("chunk_number", this.chunkNumber);
                    service.zzg(this.manager.packageName, bundle, SplitChunkTransferService.defaultOptions(), new ChunkTransferCallback(this.manager, this.callback, 2));
                } catch (RemoteException e) {
                    SplitChunkTransferService.logger.zzc(e, "notifyChunkTransferred");
                }
                return;
            default:
                try {
                    zzu service = (zzu) this.manager.connection.zze();
                    Bundle bundle = new Bundle();
                    bundle.putInt("session_id", this.sessionId);
                    bundle.putString("module_name", this.moduleName);
                    bundle.putString("slice_id", this.sliceId);
                    bundle.putInt("chunk_number", this.chunkNumber);
                    service.zzd(this.manager.packageName, bundle, SplitChunkTransferService.defaultOptions(), new ChunkTransferCallback(this.manager, this.callback, 1));
                } catch (RemoteException e) {
                    SplitChunkTransferService.logger.zzb("getChunkFileDescriptor(%s, %s, %d, session=%d)", this.moduleName, this.sliceId, Integer.valueOf(this.chunkNumber), Integer.valueOf(this.sessionId));
                    this.callback.zzd(new RuntimeException(e));
                }
                return;
        }
    }
}
