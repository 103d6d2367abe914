/*
 * Executes one deferred step picked by kind, against target with payload as its argument, and
 * every branch casts both to its own types, so kind, target and payload must be created as a
 * matching set. The branches hand a runnable to a sequential queue, publish seek data and source
 * info from an extractor, fold batched playback updates once a pending count reaches zero, and
 * parse an RTSP response and route it by request method. They also fill a lazily resolved set and
 * a preferences field. run keeps no state of its own, and all changes land on target or objects
 * reached through it.
 */
package unnamed

// Library code that was merged into DispatchRunnable3 (a coroutine dispatch queue, ExoPlayer's
// extractor, renderer and RTSP tasks, a provider set, a device cache, a clickable-item adapter): the
// served libraries hold it, so it is kept aside here and not compiled. DispatchRunnable3 keeps the
// app's case (11, the long-stay map).

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource
import com.google.android.exoplayer2.source.rtsp.iQYRwilBue
import com.google.android.exoplayer2.source.rtsp.xgPBpldabL
import com.belmelio.app.R
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.model.HotelModel

/**
 * Runs one of several deferred tasks; [kind] selects the task, [target] is the object it
 * acts on and [payload] its argument.
 */
class DispatchRunnable3Lib(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val payload: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The payload runnable is enqueued before the executor is asked to start the next
                // one. If offer refuses it, for example because a bounded queue is full, check
                // throws IllegalStateException with that message and scheduleNext is not reached.
                val host = target as SequentialExecutor
                val runnable = payload as Runnable
                val queued = host.queue.offer(runnable)
                check(queued) { "cannot enqueue any more runnables" }
                host.scheduleNext()
            }
            1 -> {
                val listener = target as com.fentavio.storyly.exoplayer2.core.audio.yUlEn2vg80.yUlEn2vg80_2
                val error = payload as Exception
                // The payload exception is forwarded to the listener held in vZAIUmffYj, and kind
                // 5 does the same for the other listener type.
                listener.vZAIUmffYj.YbxzrqQE3y(error)
            }
            2 -> {
                val host = target as ExtractingMediaPeriod
                val timeline = payload as SeekIndex
                // With streamHeaders present the stored index becomes an unseekable one, but
                // durationUs and the seekable flag sent below still come from the payload
                // timeline.
                host.seekIndex = if (host.streamHeaders != null) {
                    SeekIndex.Unseekable(-9223372036854775807L)
                } else {
                    timeline
                }
                host.durationUs = timeline.getDurationUs()
                // The source counts as live only when lengthBytes is -1 and the duration equals
                // -9223372036854775807L. A known length of 4096 bytes therefore makes it non-live
                // whatever the duration, and dataType is then 1, not 7.
                val windowDynamic = host.lengthBytes == -1L &&
                    timeline.getDurationUs() == -9223372036854775807L
                host.isLive = windowDynamic
                host.dataType = if (windowDynamic) 7 else 1
                val abrAlgorithm = host.listener as ExtractingMediaSource
                abrAlgorithm.onSourceInfoRefreshed(
                    host.durationUs,
                    timeline.isSeekable(),
                    host.isLive
                )
                // The listener hears about the duration on every run, but maybeFinishPrepare is
                // called only while prepared is false.
                if (!host.prepared) {
                    host.maybeFinishPrepare()
                }
            }
            3 -> {
                val listener = target as VideoRendererListener.EventDispatcher
                val counters = payload as RendererCounters
                // Waits for any update of the counters in progress before reporting them.
                synchronized(counters) {}
                listener.eventListener.onCountersUpdated(counters)
            }
            4 -> {
                val host = target as com.google.android.exoplayer2.xgPBpldabL
                val messageBundle = payload as com.google.android.exoplayer2.mlvrn4BMyU.DAXN0HBf7c
                // iHpaCElOfe is a pending count: each bundle subtracts F8qdfC7KDZ, and the rest of
                // the work waits until the count reaches 0. With 3 pending, a bundle of 2 leaves
                // 1, and only the flags below are recorded.
                host.iHpaCElOfe -= messageBundle.F8qdfC7KDZ
                if (messageBundle.DAXN0HBf7c) {
                    // Flags are kept on host, so those from bundles that arrive before the count
                    // hits zero are not lost, and eeCMkibgkg stays set until the final step clears
                    // it.
                    host.hRswiB6Npj = messageBundle.iQYRwilBue
                    host.eeCMkibgkg = true
                }
                if (messageBundle.u8DNSCV9wE) {
                    host.rFzCvy14g3 = messageBundle.jlFRFHM5KJ
                }
                if (host.iHpaCElOfe == 0) {
                    val timeline = messageBundle.vZAIUmffYj.timeline
                    if (!host.IEIYunRczJ.timeline.gCVa3kcuVT() &&
                        timeline.gCVa3kcuVT()
                    ) {
                        host.XX5xSd87NT = -1
                        host.gdEqxjFvvW = 0L
                    }
                    if (!timeline.gCVa3kcuVT()) {
                        // A timeline that fails gCVa3kcuVT must be a PlaylistTimeline with one
                        // child for each entry of vLskkcEOI2. checkState enforces equal counts,
                        // and each child is copied to the entry at the same index.
                        val manifestList = (timeline as PlaylistTimeline).timelines
                        Checks.checkState(manifestList.size == host.vLskkcEOI2.size)
                        for (index in manifestList.indices) {
                            host.vLskkcEOI2[index]
                                .vZAIUmffYj = manifestList[index]
                        }
                    }

                    val positionDiscontinuityReason = -1
                    var discontinuityWindowOffsetUs = -9223372036854775807L
                    var sourceInfoRefreshed = false

                    // A discontinuity is considered only when some bundle set this flag. It counts
                    // when either the period id or the start position differs from IEIYunRczJ, and
                    // sourceInfoRefreshed carries that result into the gCVa3kcuVT call.
                    if (host.eeCMkibgkg) {
                        val knownPeriod = messageBundle.vZAIUmffYj.periodId ==
                            host.IEIYunRczJ.periodId &&
                            messageBundle.vZAIUmffYj.discontinuityStartPositionUs ==
                            host.IEIYunRczJ.positionUs
                        sourceInfoRefreshed = !knownPeriod
                        if (sourceInfoRefreshed) {
                            // The offset is the raw start position when the timeline passes
                            // gCVa3kcuVT or the period is an ad. Otherwise jlFRFHM5KJ fills
                            // mqroZ5Ketj for the period and its iQYRwilBue is added, so a start of
                            // 2_000_000 plus 500_000 gives 2_500_000. With no discontinuity the
                            // offset stays -9223372036854775807L.
                            if (timeline.gCVa3kcuVT() ||
                                messageBundle.vZAIUmffYj.periodId.isAd()
                            ) {
                                discontinuityWindowOffsetUs =
                                    messageBundle.vZAIUmffYj.discontinuityStartPositionUs
                            } else {
                                val mediaPeriodId = messageBundle.vZAIUmffYj.periodId
                                val startPositionUs =
                                    messageBundle.vZAIUmffYj.discontinuityStartPositionUs
                                timeline.jlFRFHM5KJ(
                                    mediaPeriodId.periodUid,
                                    host.mqroZ5Ketj
                                )
                                discontinuityWindowOffsetUs =
                                    startPositionUs + host.mqroZ5Ketj.iQYRwilBue
                            }
                        }
                    }
                    // The flag is cleared before the call, so the next completed batch starts with
                    // no discontinuity pending.
                    host.eeCMkibgkg = false
                    host.gCVa3kcuVT(
                        messageBundle.vZAIUmffYj,
                        1,
                        host.rFzCvy14g3,
                        false,
                        sourceInfoRefreshed,
                        host.hRswiB6Npj,
                        discontinuityWindowOffsetUs,
                        positionDiscontinuityReason
                    )
                }
            }
            5 -> {
                val listener = target as com.google.android.exoplayer2.audio.yUlEn2vg80.yUlEn2vg80_2
                val error = payload as Exception
                listener.vZAIUmffYj.YbxzrqQE3y(error)
            }
            6 -> {
                val host = target as com.google.android.exoplayer2.source.k1Spc8fWJz
                val timeline = payload as SeekTable
                // These are the same steps as kind 2 for this source type. The table is unseekable
                // when ujvFQ6t15P is set, and the source is live only when FVR7TvnO4i is -1 and
                // the duration equals the sentinel. Then the listener is called, and eeCMkibgkg
                // runs only while MFOf3lbUZd is false.
                host.HhQc40wegd = if (host.ujvFQ6t15P != null) {
                    SeekTable.Unseekable(-9223372036854775807L)
                } else {
                    timeline
                }
                host.aFMUNm7moj = timeline.getDurationUs()
                val windowDynamic = host.FVR7TvnO4i == -1L &&
                    timeline.getDurationUs() == -9223372036854775807L
                host.SI4y45yAiz = windowDynamic
                host.Ul0GALdUTZ = if (windowDynamic) 7 else 1
                val abrAlgorithm =
                    host.LLVerSH7vQ as com.google.android.exoplayer2.source.aNgOu9YURb
                abrAlgorithm.vZAIUmffYj(
                    host.aFMUNm7moj,
                    timeline.isSeekable(),
                    host.SI4y45yAiz
                )
                if (!host.MFOf3lbUZd) {
                    host.eeCMkibgkg()
                }
            }
            7 -> {
                val player = target as com.google.android.exoplayer2.source.rtsp.DAXN0HBf7c.vZAIUmffYj
                val lines = payload as List<String>
                // The first entry must match the status-line pattern, and its first group is the
                // numeric status code. A blank entry must follow at index 1 or later to separate
                // the headers from the body.
                val statusLine = xgPBpldabL.vZAIUmffYj.matcher(lines[0])
                Checks.checkArgument(statusLine.matches())
                val statusCode = statusLine.group(1)!!.toInt()
                val emptyLineIndex = lines.indexOf("")
                Checks.checkArgument(emptyLineIndex > 0)
                val headerLines = lines.subList(1, emptyLineIndex)
                val rtspHeaders = iQYRwilBue.yUlEn2vg80()
                for (index in headerLines.indices) {
                    val headerLine = headerLines[index]
                    // Each header is split at the first colon plus at most one whitespace
                    // character, into at most two parts. "CSeq: 3" gives name CSeq and value 3,
                    // "Range: npt=0-" keeps npt=0- whole, and an entry with no colon is dropped.
                    val headerParts = Regex(":\\s?").split(headerLine, 2)
                    if (headerParts.size == 2) {
                        rtspHeaders.yUlEn2vg80(headerParts[0], headerParts[1])
                    }
                }
                val headers = iQYRwilBue(rtspHeaders)
                // Every entry after the blank one is joined with the xgPBpldabL.xgPBpldabL
                // separator to form the message body.
                val messageBody = TextJoiner(xgPBpldabL.xgPBpldabL).join(
                    lines.subList(emptyLineIndex + 1, lines.size)
                )
                val cSeq = headers.vZAIUmffYj("CSeq")!!.toInt()
                val manager = player.`this$0`
                // Responses are matched to requests by CSeq. A response with no pending request is
                // ignored, and a matched request is removed, so a repeated response with the same
                // CSeq is ignored as well.
                val request = manager.LLVerSH7vQ[cSeq] ?: return
                manager.LLVerSH7vQ.remove(cSeq)

                val callback = manager.d38asDK5X0
                val method = request.method
                // Only a ParserException thrown inside this try is turned into an
                // RtspPlaybackException for manager. Anything thrown before the try, such as a
                // missing or non-numeric CSeq, is not caught here.
                try {
                    if (statusCode == 200) {
                        val uri = manager.AIUCEZprXH

                        // On 200 the branch depends on the method stored with the matched request.
                        // Method 2 passes a parsed session description to the player, the methods
                        // listed next need no more work, and a method not listed throws
                        // IllegalStateException.
                        when (method) {
                            2 -> player.yUlEn2vg80(DescribeReply(statusCode, SdpParser.parse(messageBody)))

                            1, 3, 7, 8, 9, 11, 12 -> {
                                return
                            }

                            4 -> {
                                // Supported methods come from the Public header. When XX5xSd87NT
                                // is already set nothing more is sent. Otherwise an empty list, or
                                // one that includes 2, leads to a method-2 request with session
                                // IEIYunRczJ and no extra headers, and any other list reports an
                                // error.
                                val supportedMethods = FrozenList.copyOf(
                                    xgPBpldabL.yUlEn2vg80(headers.vZAIUmffYj("Public"))
                                )

                                if (manager.XX5xSd87NT != null) {
                                    return
                                }

                                when {
                                    supportedMethods.isEmpty() ||
                                        supportedMethods.contains(2) -> {
                                        callback.F8qdfC7KDZ(
                                            callback.yUlEn2vg80(
                                                2,
                                                manager.IEIYunRczJ,
                                                ArrayFrozenMap.EMPTY,
                                                uri
                                            )
                                        )
                                    }

                                    else -> {
                                        (manager.eeCMkibgkg as com.google.android.exoplayer2.source.rtsp.u8DNSCV9wE.yUlEn2vg80)
                                            .F8qdfC7KDZ("DESCRIBE not supported.", null)
                                    }
                                }
                                return
                            }

                            6 -> {
                                val rangeHeader = headers.vZAIUmffYj("Range")
                                // A missing Range header falls back to PlayRange.DEFAULT, and a
                                // missing RTP-Info header falls back to an empty list.
                                val range = if (rangeHeader == null) {
                                    PlayRange.DEFAULT
                                } else {
                                    PlayRange.parse(rangeHeader)
                                }
                                val rtpInfoHeader = headers.vZAIUmffYj("RTP-Info")
                                val events = if (rtpInfoHeader == null) {
                                    ArrayFrozenList.EMPTY
                                } else {
                                    RtpInfoEntry.parseList(uri, rtpInfoHeader)
                                }
                                player.vZAIUmffYj(PlayReply(range, events))
                            }

                            5 -> {
                                // Nothing happens while ggQaKJjX11 equals the sentinel. Otherwise
                                // its value goes through TimeUnits.usToMs and the result is passed
                                // to REBH49npUj.
                                if (manager.ggQaKJjX11 != -9223372036854775807L) {
                                    manager.REBH49npUj(
                                        TimeUnits.usToMs(manager.ggQaKJjX11)
                                    )
                                }
                            }

                            10 -> {
                                val sessionHeader = headers.vZAIUmffYj("Session")
                                val transportHeader = headers.vZAIUmffYj("Transport")
                                // Session and Transport must both be present, and the Session
                                // value must match the pattern. Its first group becomes the
                                // session id stored in IEIYunRczJ, and an optional second group
                                // must parse as an integer, or the response fails as a parse
                                // error.
                                if (sessionHeader == null || transportHeader == null) {
                                    throw ParserException.vZAIUmffYj(
                                        "Missing mandatory session or transport header",
                                        null
                                    )
                                }
                                val sessionMatcher =
                                    xgPBpldabL.DAXN0HBf7c.matcher(sessionHeader)
                                if (!sessionMatcher.matches()) {
                                    throw ParserException.vZAIUmffYj(sessionHeader, null)
                                }
                                val sessionId = sessionMatcher.group(1)!!
                                val timeoutSeconds = sessionMatcher.group(2)
                                if (timeoutSeconds != null) {
                                    try {
                                        timeoutSeconds.toInt()
                                    } catch (error: NumberFormatException) {
                                        throw ParserException.vZAIUmffYj(sessionHeader, error)
                                    }
                                }
                                manager.IEIYunRczJ = sessionId
                                manager.F8qdfC7KDZ()
                            }

                            else -> throw IllegalStateException()
                        }
                    } else {
                        // A failed response is reported as an RtspPlaybackException whose text is
                        // xgPBpldabL.F8qdfC7KDZ(method) followed by the code, such as 404. Only a
                        // 401 goes on to authentication, and only when SGt9mF7ePk is set and
                        // Jh4nQBMnap is still false.
                        if (statusCode != 401 || manager.SGt9mF7ePk == null || manager.Jh4nQBMnap) {
                            com.google.android.exoplayer2.source.rtsp.DAXN0HBf7c.vZAIUmffYj(
                                manager,
                                RtspMediaSource.RtspPlaybackException(
                                    "${xgPBpldabL.F8qdfC7KDZ(method)} $statusCode"
                                )
                            )
                            return
                        }
                        val authenticateHeader = headers.vZAIUmffYj("WWW-Authenticate")
                            ?: throw ParserException.vZAIUmffYj(
                                "Missing WWW-Authenticate header in a 401 response.",
                                null
                            )
                        // The WWW-Authenticate header is parsed into gdEqxjFvvW and
                        // callback.vZAIUmffYj is called. Jh4nQBMnap is then set, so a later 401
                        // takes the error path above instead of repeating this step.
                        manager.gdEqxjFvvW =
                            xgPBpldabL.vZAIUmffYj(authenticateHeader)
                        callback.vZAIUmffYj()
                        manager.Jh4nQBMnap = true
                    }
                } catch (error: ParserException) {
                    com.google.android.exoplayer2.source.rtsp.DAXN0HBf7c.vZAIUmffYj(
                        manager,
                        RtspMediaSource.RtspPlaybackException(error)
                    )
                }
            }
            8 -> {
                val listener = target as VideoOutputListener.EventDispatcher
                val counters = payload as OutputCounters
                // Unlike kind 3, the counters are passed on without first taking their lock.
                listener.eventListener.onCountersUpdated(counters)
            }
            9 -> {
                val lazySet = target as LazyProviderSet
                val provider = payload as ValueProvider
                // The check and the add run under one lock on lazySet, so concurrent runs on the
                // same set cannot interleave between the null test and the add. Before
                // resolvedValues exists the provider is only queued, and after it exists get() is
                // called at once.
                synchronized(lazySet) {
                    if (lazySet.resolvedValues == null) {
                        lazySet.pendingProviders.add(provider)
                    } else {
                        lazySet.resolvedValues.add(provider.get())
                    }
                }
            }
            10 -> {
                val host = target as DeviceCache
                val context = payload as Context?
                if (host.sharedPrefs == null && context != null) {
                    host.sharedPrefs = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            else -> {
                val adapter = target as ClickableItemAdapter
                val holder = payload as RecyclerView.ViewHolder
                // holder.adapterPosition is passed on unchanged, and RecyclerView reports
                // NO_POSITION (-1) when the holder has no current position.
                adapter.clickListener.onItemClick(
                    adapter,
                    holder.itemView,
                    holder.adapterPosition
                )
            }
        }
    }
}
