/*
 * Fetches the printer list of the current store and merges in connection details the caller holds
 * locally. Each server printer's port and mac are blanked, then refilled from the caller's
 * RowPrinter with the same printerId, with the field chosen by port type. The reply object is
 * changed in place and then returned.
 */
package com.weltanix.lib_core.usecase.baseinfo

import com.weltanix.lib_base.extension.call
import com.weltanix.lib_base.util.Either
import com.weltanix.lib_base.util.Failure
import com.weltanix.lib_base.util.map
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_core.CoreUseCase
import com.weltanix.lib_data.remote.entity.RowPrinter
import com.weltanix.lib_data.remote.entity.SyncPrinterResp
import com.weltanix.lib_printer.printer.enums.PrinterPortType

import javax.inject.Inject

/**
 * @description 同步打印机
 */
class SyncPrinterUseCase @Inject constructor(
    server: CoreServer,
) : CoreUseCase<List<RowPrinter>, SyncPrinterResp>(server) {
    override suspend fun run(params: List<RowPrinter>): Either<Failure, SyncPrinterResp> {
        return server.remoteCenterDataStore.shopCenterAuthService.syncPrinter(
            hashMapOf(
                "groupId" to server.basicData.store().groupId,
                "orgId" to server.basicData.store().orgId
            )
        ).call().map {
            // A null or empty server list gives an empty list here, so list is replaced rather
            // than left null.
            it.list = mutableListOf<RowPrinter>().apply {
                if (it.list.isNullOrEmpty().not()) {
                    this.addAll(it.list ?: emptyList())
                }
            }.map { printer->
                printer.port = ""
                printer.mac = ""
                // If params holds duplicate printerIds, only the first match is used. A printer
                // with no match keeps a blank port and mac.
                val p = params.firstOrNull { info->info.printerId == printer.printerId }
                p?.run {
                    // A USB printer takes only the local port, and a Bluetooth printer only the
                    // local mac. Printers of any other port type stay blank in both fields.
                    if(printer.portType == PrinterPortType.USB.value) {
                        printer.port = this.port
                    }
                    if(printer.portType == PrinterPortType.BLUETOOTH.value) {
                        printer.mac = this.mac
                    }
                }
                printer
            }
            it
        }
    }
}
