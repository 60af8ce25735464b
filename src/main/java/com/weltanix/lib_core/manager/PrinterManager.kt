/*
 * Queues receipt, kitchen and label print tasks and sends them one at a time to printers that are
 * built from RowPrinter settings and cached by printerId. The print methods push tasks onto
 * taskQueue under lock and wake the worker thread, which calls printJob. printJob takes the oldest
 * task, builds its printer through setPrinter when the map lacks it, and hands the jobs to the
 * printer with a listener; that listener's completion or error calls printJob again under lock, so
 * only one printer call is in flight while isPrinting is true. Failed tasks collect in
 * taskFailQueue, and a second thread moves them back to taskQueue when the manager is idle.
 * startThread must run before any task is processed, and dispose releases the printers and
 * interrupts both threads.
 */
package com.weltanix.lib_core.manager

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.weltanix.lib_base.extension.isIPAddress
import com.weltanix.lib_base.util.log.PosLogger
import com.weltanix.lib_base.util.toJson
import com.weltanix.lib_core.CoreServer
import com.weltanix.lib_data.remote.entity.RowPrinter
import com.weltanix.lib_pos.HasPrinter
import com.weltanix.lib_printer.printer.convert.esc.BPLZConverter
import com.weltanix.lib_printer.printer.convert.esc.CloudConvert
import com.weltanix.lib_printer.printer.convert.esc.EscConverter
import com.weltanix.lib_printer.printer.convert.esc.TscConverter
import com.weltanix.lib_printer.printer.enums.PageSize
import com.weltanix.lib_printer.printer.enums.PrinterBrand
import com.weltanix.lib_printer.printer.enums.PrinterPortType
import com.weltanix.lib_printer.printer.enums.TagPageSize
import com.weltanix.lib_printer.printer.job.PrintJob
import com.weltanix.lib_printer.printer.print.BasePrinter
import com.weltanix.lib_printer.printer.print.PrintException
import com.weltanix.lib_printer.printer.print.PrintListener
import com.weltanix.lib_printer.printer.print.blue.BluetoothPrinter
import com.weltanix.lib_printer.printer.print.cloud.CloudPrinter
import com.weltanix.lib_printer.printer.print.network.NetworkPrinter
import com.weltanix.lib_printer.printer.print.tag.gp.GpTagPrinter
import com.weltanix.lib_printer.printer.print.tag.snbc.SNBCTagPrinter
import com.weltanix.lib_printer.printer.print.tag.xp.XpTagPrinter
import com.weltanix.lib_printer.printer.print.usb.UsbPrinter
import com.weltanix.lib_printer.printer.util.getUSBIdentifier
import com.weltanix.lib_printer.printer.util.getUsbDeviceLst
import java.util.LinkedList

class PrinterManager(val service: CoreServer) {

    /**
     * Passed as failedQueueSize to the USB receipt builder and to every label printer builder; the
     * network, Bluetooth, cloud and POS printers get no such limit here.
     */
    private val FAILED_QUEUE_SIZE = 50
    /**
     * Printers built so far, keyed by RowPrinter.printerId. Every init method returns early and
     * calls onSuccess when its key is already present, so each id is built once until dispose
     * clears the map.
     */
    var printers: MutableMap<String, BasePrinter> = HashMap()

    /**
     * Assigned by each USB branch just before use; only the USB paths read it.
     */
    private lateinit var usbManager: UsbManager
    /**
     * USB devices keyed by getUSBIdentifier and matched against RowPrinter.port; initUsbMap adds
     * or replaces entries, and nothing here removes them.
     */
    private var mUsbMap: MutableMap<String, UsbDevice> = HashMap()

    /**
     * Producers add at the head with offerFirst and printJob takes from the tail with pollLast, so
     * tasks print in the order they were queued. Touch it only while holding lock.
     */
    private val taskQueue = LinkedList<PrintTask>()


    /**
     * Tasks whose print or printer setup failed, appended at the tail; failRunnable empties it
     * into taskQueue.
     */
    internal val taskFailQueue = LinkedList<PrintTask>()

    /**
     * True from the moment printJob hands a task to a printer until a later printJob finds the
     * queue empty or the printer missing. The worker and the poller both skip work while it is
     * set, and it is volatile because the poller reads it without holding lock.
     */
    @Volatile
    private var isPrinting: Boolean = false

    /**
     * Both threads are set by startThread. stopThread checks only this one for initialization
     * before interrupting both, which holds because startThread assigns them together.
     */
    lateinit var handlerOrderThread: Thread
    lateinit var handlerFailOrderThread: Thread
    /**
     * Monitor that guards taskQueue, and taskFailQueue while tasks move between the two; all wait
     * and notify calls go through it.
     */
    private val lock = java.lang.Object()

    /**
     * Worker loop. While idle it runs printJob and then waits on lock if the queue is empty, to be
     * woken by a print method or the poller. While isPrinting is true it does not wait and simply
     * loops again, so it runs printJob as soon as the listener chain clears the flag.
     */
    private val runnable: Runnable = Runnable {
        // An interrupt that arrives outside wait leaves the flag set and ends the loop at this
        // check.
        while (!Thread.currentThread().isInterrupted) {
            synchronized(lock) {
                try {
                    if (!isPrinting) {
                        printJob()
                        if (taskQueue.size == 0) {
                            // wait releases lock so producers and listener callbacks can enter; an
                            // interrupt here throws and ends the loop.
                            lock.wait()
                        }
                    }
                } catch (e: InterruptedException) {
                    // stopThread ends the worker; startThread starts a new one.
                    isPrinting = false
                    return@Runnable
                }
            }
        }
    }

    /**
     * Retry poller. Every 10 seconds, when nothing is printing and taskQueue is empty, it moves
     * all failed tasks back and wakes the worker. addAll appends at the tail and printJob polls
     * the tail, so failures queued as [A, B] are retried as B, then A. An interrupt during sleep
     * ends the loop; other exceptions are logged and the loop continues.
     */
    private val failRunnable: Runnable = Runnable {
        while (true) {
            try {
                if (!isPrinting && taskQueue.isEmpty() && taskFailQueue.isNotEmpty()) {
                    PosLogger.log(
                        "print",
                        "异常队列轮训，异常队列 ${taskFailQueue.size}加入到正常队列"
                    )
                    synchronized(lock) {
                        taskQueue.addAll(taskFailQueue)
                        taskFailQueue.clear()
                        lock.notify()
                    }
                }
                Thread.sleep(10000)
            } catch (e: InterruptedException) {
                return@Runnable
            } catch (e: Exception) {
                e.printStackTrace()
                PosLogger.log(
                    "print",
                    "打印异常队列异常${e.stackTraceToString()}"
                )
            }
        }
    }

    /**
     * Chooses the label printer by brand: the SNBC and XP values have their own builders, and any
     * other brand value is built as a GP printer.
     */
    private fun initTagPrinter(printer: RowPrinter, onSuccess: (() -> Unit)? = null) {
        PosLogger.log("print","setTagPrinter ${printer.toJson()}")
        val printerBrand = printer.printerBrand
        if (printerBrand == PrinterBrand.PRINT_SNBC.value) {
            //新北洋
            initSNBC(printer, onSuccess)
        } else if (printerBrand == PrinterBrand.PRINT_XP.value){
            //芯烨
            initXP(printer, onSuccess)
        } else {
            //佳博
            initGp(printer, onSuccess)
        }
    }

    /**
     * Builds and registers the printer for a RowPrinter, using the first case that matches: label
     * type 2 first, then the built-in POS brand, then port type 5 cloud, 2 network, 3 USB and 6
     * Bluetooth, each of which needs its address field. For example, a receipt printer with
     * portType 2 whose ip is not an IP address matches nothing, so no printer is built and
     * onSuccess is never called; printJob treats that as a failed setup.
     */
    fun setPrinter(printer: RowPrinter, onSuccess: (() -> Unit)? = null) {
        PosLogger.log("print","setPrinter ${printer.toJson()}")
        when {
            2 == printer.printerType -> {
                initTagPrinter(printer, onSuccess)
            }
            PrinterBrand.INNER_PRINTER.value == printer.printerBrand -> {
                initPosPrinter(printer, onSuccess)
            }
            5 == printer.portType && printer.serialNumber.isNotEmpty() -> {
                initCloudPrint(printer, onSuccess)
            }
            2 == printer.portType && printer.ip.isIPAddress() -> {
                initNetPrinter(printer, onSuccess)
            }
            3 == printer.portType && printer.port.isNotEmpty() -> {
                initUSBPrinter(printer, onSuccess)
            }
            6 == printer.portType && !printer.mac.isNullOrEmpty() -> {
                initBluetoothPrinter(printer, onSuccess)
            }
        }
    }

    /**
     * Bluetooth receipt printer addressed by mac; the page size from getPageSize goes both to the
     * converter and to the builder.
     */
    private fun initBluetoothPrinter(printer: RowPrinter, onSuccess: (() -> Unit)? = null) {
        if (printers[printer.printerId] != null) {
            onSuccess?.invoke()
            return
        }
        PosLogger.log(
            "print",
            "初始化蓝牙打印机，name:${printer.printerName},macAddress：${printer.mac}"
        )
        val pageSize = getPageSize(printer)
        val escConverter = EscConverter()
        escConverter.pageSize = pageSize

        val printer1 = BluetoothPrinter
            .Builder(printer.mac ?: "")
            .converter(escConverter)
            .pageSize(getPageSize(printer))
            .build()
        printers[printer.printerId] = printer1
        onSuccess?.invoke()
    }

    /**
     * Cloud receipt printer addressed by serialNumber and the store's groupId, sending through
     * remoteCenterDataStore; a null buzzer time or grade defaults to 1.
     */
    private fun initCloudPrint(printer: RowPrinter, onSuccess: (() -> Unit)? = null) {
        if (printers[printer.printerId] != null) {
            onSuccess?.invoke()
            return
        }
        PosLogger.log(
            "print",
            "初始化云打印机打印机，name:${printer.printerName},ip：${printer.serialNumber}"
        )
        val pageSize = getPageSize(printer)
        val escConverter = CloudConvert(
            printer.buzzerTime ?: 1, printer.buzzerGrade ?: 1
        )
        escConverter.pageSize = pageSize
        val printer1 = CloudPrinter
            .Builder(printer.serialNumber, service.basicData.store().groupId)
            .converter(escConverter)
            .coreServer(service.remoteCenterDataStore)
            .pageSize(getPageSize(printer))
            .build()
        printers[printer.printerId] = printer1
        onSuccess?.invoke()
    }

    /**
     * Network receipt printer at printer.ip with an ESC converter; a null buzzer time or grade
     * defaults to 1.
     */
    private fun initNetPrinter(printer: RowPrinter, onSuccess: (() -> Unit)? = null) {
        if (printers[printer.printerId] != null) {
            onSuccess?.invoke()
            return
        }
        PosLogger.log(
            "print",
            "初始化网口打印机，name:${printer.printerName},ip：${printer.ip}"
        )
        val pageSize = getPageSize(printer)
        val escConverter = EscConverter(
            printer.buzzerTime ?: 1, printer.buzzerGrade ?: 1
        )
        escConverter.pageSize = pageSize
        val printer1 = NetworkPrinter
            .Builder(printer.ip)
            .printerKey(printer.printerId)
            .converter(escConverter)
            .pageSize(getPageSize(printer))
            .build()
        printers[printer.printerId] = printer1
        onSuccess?.invoke()
    }

    /**
     * The USB device list is read again on every build, so a printer plugged in after an earlier
     * failure can be found on a later attempt.
     */
    private fun initUSBPrinter(printer: RowPrinter, onSuccess: (() -> Unit)? = null) {
        if (printers[printer.printerId] != null) {
            onSuccess?.invoke()
            return
        }
        PosLogger.log(
            "print",
            "初始化USB小票打印机，name:${printer.printerName},port：${printer.port}"
        )
        usbManager = service.coreContext.getSystemService(Context.USB_SERVICE) as UsbManager
        initUsbMap()
        // printer.port must equal the identifier that getUSBIdentifier produced for the device.
        val device = mUsbMap[printer.port]
        when {
            device != null -> {
                val pageSize = getPageSize(printer)
                val escConverter = EscConverter(
                    printer.buzzerTime ?: 1, printer.buzzerGrade ?: 1
                )
                escConverter.pageSize = pageSize
                printers[printer.printerId] =
                    UsbPrinter.Builder(usbManager, device).printerKey(printer.printerId)
                        .converter(escConverter)
                        .failedQueueSize(FAILED_QUEUE_SIZE)
                        .pageSize(pageSize)
                        .build()
                onSuccess?.invoke()
            }
            else -> {
                // No printer is registered and onSuccess is not called, so a task waiting on this
                // printer goes to the failed queue.
                PosLogger.log(
                    "print",
                    "初始化USB小票打印机失败，name:${printer.printerName},port：${printer.port}"
                )
            }
        }
    }

    /**
     * Fills mUsbMap from the attached devices; a device with the same identifier overwrites the
     * earlier entry.
     */
    fun initUsbMap() {
        val usbDeviceList = getUsbDeviceLst(service.coreContext)
        for (device in usbDeviceList) {
            val identifier = getUSBIdentifier(device)
            mUsbMap[identifier] = device
        }
    }



    /**
     * GP label printer. For non-USB ports the builder gets the address fields and mac. For USB it
     * also gets the device and the UsbManager, and when no device matches port nothing is built
     * and onSuccess is not called.
     */
    private fun initGp(printer: RowPrinter, onSuccess: (() -> Unit)? = null) {
        if (printers[printer.printerId] != null) {
            onSuccess?.invoke()
            return
        }
        if (printer.portType != PrinterPortType.USB.value) {
            GpTagPrinter.Builder(service.coreContext)
                .printParam(
                    printer.portType, printer.ip, printer.port, printer.baudRate, printer.mac ?: ""
                )
                .converter(
                    TscConverter(
                        printer.buzzerTime ?: 1,
                        printer.buzzerGrade ?: 1
                    )
                )
                .failedQueueSize(FAILED_QUEUE_SIZE)
                .build {
                    // The printer is registered in this build callback, while onSuccess below runs
                    // as soon as build returns. If the callback has not run by the next printJob,
                    // that call finds no printer and goes through setPrinter again.
                    printers[printer.printerId] = it
                }
            onSuccess?.invoke()
        } else {
            usbManager = service.coreContext.getSystemService(Context.USB_SERVICE) as UsbManager
            initUsbMap()
            val device = mUsbMap[printer.port]
            device?.let {
                GpTagPrinter.Builder(service.coreContext, it, usbManager).printParam(
                    printer.portType, printer.ip, printer.port, printer.baudRate
                ).converter(
                    TscConverter(
                        printer.buzzerTime ?: 1,
                        printer.buzzerGrade ?: 1
                    )
                ).failedQueueSize(FAILED_QUEUE_SIZE).build {
                    printers[printer.printerId] = it
                }
                onSuccess?.invoke()
            }
        }
    }

    /**
     * SNBC label printer with a BPLZ converter. In the USB branch the matched device only decides
     * whether to build; it is not passed to the builder, which gets the same port fields as the
     * other branch.
     */
    private fun initSNBC(printer: RowPrinter, onSuccess: (() -> Unit)? = null) {
        if (printers[printer.printerId] != null) {
            onSuccess?.invoke()
            return
        }
        if (printer.portType != PrinterPortType.USB.value) {
            SNBCTagPrinter.Builder(service.coreContext)
                .printParam(printer.portType, printer.ip, printer.port, printer.baudRate)
                .converter(
                    BPLZConverter(
                        printer.buzzerTime ?: 1,
                        printer.buzzerGrade ?: 1
                    )
                )
                .failedQueueSize(FAILED_QUEUE_SIZE)
                .build {
                    printers[printer.printerId] = it
                }
            onSuccess?.invoke()
        } else {
            usbManager = service.coreContext.getSystemService(Context.USB_SERVICE) as UsbManager
            initUsbMap()
            val device = mUsbMap[printer.port]
            device?.let {
                SNBCTagPrinter.Builder(service.coreContext).printParam(
                    printer.portType, printer.ip, printer.port, printer.baudRate
                ).converter(
                    BPLZConverter(
                        printer.buzzerTime ?: 1,
                        printer.buzzerGrade ?: 1
                    )
                ).failedQueueSize(FAILED_QUEUE_SIZE).build {
                    printers[printer.printerId] = it
                }
                onSuccess?.invoke()
            }
        }
    }

    /**
     * XP label printer with a TSC converter; the builder's second argument is the matched device's
     * deviceName for USB and an empty string for other ports.
     */
    private fun initXP(printer: RowPrinter, onSuccess: (() -> Unit)? = null) {
        if (printers[printer.printerId] != null) {
            onSuccess?.invoke()
            return
        }
        if (printer.portType != PrinterPortType.USB.value) {
            XpTagPrinter.Builder(service.coreContext, "")
                .printParam(
                    printer.portType, printer.ip, printer.port, printer.baudRate
                )
                .converter(
                    TscConverter(
                        printer.buzzerTime ?: 1,
                        printer.buzzerGrade ?: 1
                    )
                )
                .failedQueueSize(FAILED_QUEUE_SIZE)
                .build {
                    printers[printer.printerId] = it
                }
            onSuccess?.invoke()
        } else {
            usbManager = service.coreContext.getSystemService(Context.USB_SERVICE) as UsbManager
            initUsbMap()
            val device = mUsbMap[printer.port]
            device?.let {
                XpTagPrinter.Builder(service.coreContext, it.deviceName).printParam(
                    printer.portType, printer.ip, printer.port, printer.baudRate
                ).converter(
                    TscConverter(
                        printer.buzzerTime ?: 1,
                        printer.buzzerGrade ?: 1
                    )
                ).failedQueueSize(FAILED_QUEUE_SIZE).build {
                    printers[printer.printerId] = it
                }
                onSuccess?.invoke()
            }
        }
    }

    /**
     * Returns the same device list that initUsbMap reads, without touching mUsbMap.
     */
    fun getUsbList(): List<UsbDevice> {
        return getUsbDeviceLst(service.coreContext)
    }

    /**
     * Uses the printer exposed by the current POS device when that device implements HasPrinter
     * and is initialized, and sets its page size. Otherwise nothing is registered and onSuccess is
     * not called.
     */
    private fun initPosPrinter(printer: RowPrinter, onSuccess: (() -> Unit)? = null) {
        if (printers[printer.printerId] != null) {
            onSuccess?.invoke()
            return
        }
        val posService = service.posManager.pos
        val posPrinter = if (posService is HasPrinter && posService.isInitialized()) {
            posService.printer
        } else {
            null
        }
        posPrinter?.pageSize = getPageSize(printer)
        posPrinter?.let {
            printers[printer.printerId] = it
            onSuccess?.invoke()
        }
    }

    /**
     * Disposes and forgets every printer, then interrupts the threads. Tasks left in either queue
     * stay there; a later startThread picks them up and rebuilds printers on demand.
     */
    fun dispose() {
        printers.forEach {
            it.value.dispose()
        }
        printers.clear()
        stopThread()
    }

    /**
     * Sends the open command to every registered printer, not just one.
     */
    fun openCashBox() {
        printers.values.forEach {
            it.openCashBox()
        }
    }

    /**
     * Queues a label task with its tag page size. Every print method adds its task under lock and
     * notifies, waking the worker if it waits; this one also holds the manager's own monitor.
     */
    @Synchronized
    fun printCupSticker(printer: RowPrinter, tagPageSize: TagPageSize, list: List<PrintJob>) {
        synchronized(lock) {
            taskQueue.offerFirst(PrintTask(printer, tagPageSize, list))
            lock.notify()
        }
    }

    /**
     * Queues a receipt task with a list of jobs; the tag page size is left to PrintTask's default.
     */
    fun printKitchen(printer: RowPrinter, jobList: List<PrintJob>) {
        synchronized(lock) {
            taskQueue.offerFirst(PrintTask(printer, job = jobList))
            lock.notify()
        }
    }

    /**
     * Wraps the single job in a one-item list.
     */
    fun printFront(printer: RowPrinter, job: PrintJob) {
        synchronized(lock) {
            taskQueue.offerFirst(PrintTask(printer, job = listOf(job)))
            lock.notify()
        }
    }


    /**
     * True only after a printer for that id has been built and registered.
     */
    fun hasPrinter(key: String): Boolean {
        return printers.keys.contains(key)
    }


    /**
     * paperSize 2 gives SIZE_80; 1 or any other value gives SIZE_58. Only receipt printers use it;
     * label tasks take their size from TagPageSize instead.
     */
    private fun getPageSize(printer: RowPrinter): PageSize {
        val pageSize: PageSize
        // 1-->58mm标签纸
        // 2-->80mm标签纸
        pageSize = if (printer.paperSize == 2) {
            PageSize.SIZE_80
        } else {
            PageSize.SIZE_58
        }
        return pageSize
    }

    /**
     * Must be called while holding lock: the worker calls it inside its synchronized block, and
     * the listeners wrap their calls. It prints one task and returns. The next task starts from
     * the listener callback, so a run of tasks proceeds as a chain of printJob calls until the
     * queue is empty.
     */
    fun printJob() {
        if (taskQueue.isEmpty()) {
            PosLogger.log("print","正常队列打印结束,当前异常队列${taskFailQueue.size}")
            isPrinting = false
            return
        }

        //先发发起的先打印
        val task = taskQueue.pollLast()
        if (task == null) {
            isPrinting = false
            return
        }

        // Looked up by printerId, so two RowPrinter rows with the same id share one printer.
        val printer = printers[task.printer.printerId]
        if (printer == null) {
            PosLogger.log("print","printJob， 初始化打印机 ${task.printer.toJson()}")
            // The task is put back if initialization calls onSuccess. If no setPrinter branch
            // matches, or the USB device or POS printer is missing, the task goes to the failed
            // queue and its listener hears the error, as for a failed print.
            var initialized = false
            setPrinter(task.printer) {
                initialized = true
                // Re-added at the head, so the task now prints after every task already queued.
                // isPrinting stays false, so the worker's next pass picks the queue up again.
                taskQueue.offerFirst(task)
            }
            if (!initialized) {
                taskFailQueue.offerLast(task)
                task.listener?.onError(PrintException(task.job, "初始化打印机失败"))
            }
            isPrinting = false
            return
        }

        PosLogger.log("print","printJob， 打印当前任务 ${task.printer.toJson()}")
        // Set before the printer call so the worker and poller stay idle until a listener callback
        // moves on.
        isPrinting = true
        // printerType 2 matches the label case in setPrinter. Label tasks use the task's tag page
        // size; all others use the printer's own pageSize.
        if (task.printer.printerType == 2) {
            printer.printTag(task.tagPageSize, task.job, object : PrintListener {
                override fun onComplete() {
                    task.listener?.onComplete()
                    // The next task starts from this callback; lock is taken again because the
                    // callback may run on another thread.
                    synchronized(lock) { printJob() }
                }

                override fun onError(throwable: Throwable) {
                    PosLogger.log(
                        "print",
                        "标签打印异常${throwable.stackTraceToString()} 加入异常队列 ${taskFailQueue.size}，printer:"
                    )
                    // The task goes to the failed queue before the next task starts, and its
                    // listener hears the error only after that next print has been handed off.
                    synchronized(lock) {
                        taskFailQueue.offerLast(task)
                        printJob()
                    }
                    task.listener?.onError(throwable)
                }
            })
        } else {
            printer.printJobList(printer.pageSize, task.job, object : PrintListener {
                override fun onComplete() {
                    task.listener?.onComplete()
                    synchronized(lock) { printJob() }
                }

                override fun onError(throwable: Throwable) {
                    PosLogger.log(
                        "print",
                        "小票打印异常${throwable.stackTraceToString()}，加入异常队列 ${taskFailQueue.size} printer:,jobs:"
                    )
                    synchronized(lock) {
                        taskFailQueue.offerLast(task)
                        printJob()
                    }
                    task.listener?.onError(throwable)
                }
            })
        }
    }

    /**
     * Calling it twice starts extra threads and replaces the references, so stopThread would then
     * interrupt only the newest pair.
     */
    fun startThread() {
        // This starts the worker and the retry poller. Both loop until stopThread interrupts them
        // and share taskQueue and isPrinting.
        handlerOrderThread = Thread(runnable)
        handlerOrderThread.start()
        handlerFailOrderThread = Thread(failRunnable)
        handlerFailOrderThread.start()
    }


    /**
     * Clears isPrinting and interrupts both threads without waiting for them to end, so a print
     * already handed to a printer may still call back and run printJob afterwards.
     */
    private fun stopThread() {
        isPrinting = false
        if (::handlerOrderThread.isInitialized) {
            try {
                handlerOrderThread.interrupt()
                handlerFailOrderThread.interrupt()
            } catch (_: Exception) {
            }
        }
    }


}
