/*
 * Collects the parts of a spoken announcement through a chained Builder. Its builder() copies the
 * start, content, end, play count and asset flag into fields of VoiceBuilder that VoicePlay reads,
 * and of those only isAsset stays writable after building.
 */
package com.weltanix.lib_voice

import com.weltanix.lib_base.extension.parseToNumber

/**
 * 描述：创建播报内容
 */
class VoiceBuilder(builder: Builder) {
    /**
     *语音开头内容
     */
    val start: String?

    /**
     *内容
     */
    val content: String?

    /**
     *语音结尾内容
     */
    val end: String?
    /**
     * 播报次数
     */
    val playCount: Int
    /**
     * 是否从asset中读取资源文件
     */
    var isAsset: Boolean

    init {
        start = builder.start
        content = builder.content
        end = builder.end
        playCount = builder.playCount
        isAsset = builder.isAsset
    }

    class Builder {
        internal var start: String? = null
        var content: String? = null
        var end: String? = null
        /**
         * Defaults are one pass, with clips read from assets.
         */
        var playCount = 1
        var isAsset = true

        fun start(start: String?): Builder {
            this.start = start
            return this
        }

        fun content(content: String?): Builder {
            // Unlike start and end, the content text goes through parseToNumber before it is
            // stored.
            this.content = content.parseToNumber()
            return this
        }

        fun end(end: String?): Builder {
            this.end = end
            return this
        }

        fun playCount(count: Int): Builder {
            this.playCount = count
            return this
        }

        fun isAsset(byAsset: Boolean): Builder {
            this.isAsset = byAsset
            return this
        }

        /**
         * Each call creates a new VoiceBuilder from the current values, so later setter calls on
         * this Builder do not change it.
         */
        fun builder(): VoiceBuilder {
            return VoiceBuilder(this)
        }
    }
}
