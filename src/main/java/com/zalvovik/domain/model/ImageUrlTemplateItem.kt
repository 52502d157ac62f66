/*
 * Builds an image URL from a template by choosing one size from a fixed list of supported width
 * and height pairs and writing that size into the {resizeWidth} and {resizeHeight} placeholders. A
 * requested dimension of zero becomes 800 before matching. getUrl picks the size with the smallest
 * summed width and height difference. getOriginUrl first tries the narrowest size at least as wide
 * as requested whose aspect ratio is within 0.1. Failing that, it takes the size whose aspect
 * ratio is closest.
 */
package com.zalvovik.domain.model

import kotlin.math.abs

data class ImageUrlTemplateItem(
	val imageId: String,
	val urlTemplate: String,
	private val urlOrigin: String
) {
	/**
	 * Example: a request of 500 by 300 scores 40 against 480x320 and 120 against 480x200, so it
	 * gets 480x320. A request of 0 by 0 becomes 800 by 800 and matches exactly.
	 */
	fun getUrl(
		requestedWidth: Int,
		requestedHeight: Int
	): String =
		fillTemplate(
			findClosestSize(
				if (requestedWidth == 0)
					DEFAULT_IMAGE_SIZE else requestedWidth,
				if (requestedHeight == 0)
					DEFAULT_IMAGE_SIZE else requestedHeight
			)
		)

	fun getOriginUrl(
		requestedWidth: Int,
		requestedHeight: Int
	): String =
		fillTemplate(
			findSize(
				if (requestedWidth == 0)
					DEFAULT_IMAGE_SIZE else requestedWidth,
				if (requestedHeight == 0)
					DEFAULT_IMAGE_SIZE else requestedHeight
			)
		)

	/**
	 * Every occurrence of each placeholder is replaced, and a template without placeholders comes
	 * back unchanged.
	 */
	private fun fillTemplate(imageSize: ImageSize): String {
		return this.urlTemplate
			.replace("{resizeWidth}", imageSize.width.toString())
			.replace("{resizeHeight}", imageSize.height.toString())
	}

	private fun findClosestSize(
		requestedWidth: Int,
		requestedHeight: Int
	): ImageSize {
		var bestSize: ImageSize? = null
		var minDiff = Int.MAX_VALUE

		for (size in SIZES) {
			val diff = abs(size.width - requestedWidth) +
				abs(size.height - requestedHeight)

			// The strict comparison keeps the earliest of tied sizes, which is the narrowest one
			// because SIZES is sorted by width.
			if (diff < minDiff) {
				minDiff = diff
				bestSize = size
			}
		}

		return bestSize
			?: throw IllegalArgumentException("No available image sizes")
	}

	private fun findSize(
		requestedWidth: Int,
		requestedHeight: Int
	): ImageSize {
		val requestedSize = ImageSize(requestedWidth, requestedHeight)

		return findSameAspectSize(requestedSize)
			?: findNearestSize(requestedSize)
			?: throw IllegalArgumentException("No available image sizes")
	}

	private fun findSameAspectSize(
		request: ImageSize
	): ImageSize? {
		// dropWhile depends on SIZES being sorted by width. Example: 700 by 300 (ratio 2.33) skips
		// every size narrower than 700 and accepts 710x300 (ratio 2.37).
		return SIZES
			.dropWhile { it.width < request.width }
			.firstOrNull { size ->
				abs(size.aspectRatio - request.aspectRatio) < 0.1
			}
	}

	private fun findNearestSize(request: ImageSize): ImageSize? {
		// The score is a Float because aspectDiff is a Float.
		return SIZES.minByOrNull { size ->
			// a mismatch in aspect ratio outweighs any difference in size
			val aspectDiff =
				abs(size.aspectRatio - request.aspectRatio) * 100000

			aspectDiff +
				abs(size.width - request.width) +
				abs(size.height - request.height)
		}
	}

	class ImageSize(val width: Int, val height: Int) {
		val aspectRatio: Float = width.toFloat() / height
	}

	companion object {
		private const val DEFAULT_IMAGE_SIZE = 800

		/**
		 * The list is sorted by width; the sort is stable, so sizes of equal width keep their
		 * listed order.
		 */
		private val SIZES: List<ImageSize> = listOf(
			createSize(35, 35),
			createSize(70, 70),
			createSize(100, 100),
			createSize(200, 200),
			createSize(400, 400),
			createSize(435, 435),
			createSize(480, 133),
			createSize(480, 200),
			createSize(480, 320),
			createSize(640, 93),
			createSize(640, 640),
			createSize(710, 300),
			createSize(750, 210),
			createSize(750, 750),
			createSize(768, 111),
			createSize(768, 214),
			createSize(768, 320),
			createSize(768, 512),
			createSize(800, 800),
			createSize(1080, 156),
			createSize(1080, 300),
			createSize(1080, 450),
			createSize(1080, 720),
			createSize(1125, 1125),
			createSize(1242, 1242),
			createSize(1280, 1280),
			createSize(1440, 209),
			createSize(1440, 400),
			createSize(1440, 600),
			createSize(1440, 960),
			createSize(1500, 1500),
			createSize(2250, 2250),
			createSize(2484, 2484)
		).sortedBy { it.width }

		private fun createSize(width: Int, height: Int): ImageSize =
			ImageSize(width, height)
	}
}
