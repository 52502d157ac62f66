package com.zalvovik.data.cache.database

import android.annotation.SuppressLint
import java.util.Locale

// SQL that seeds the default badges, tagged with the device's language
@SuppressLint("ConstantLocale")
val badgesInsertSql = """
    		INSERT INTO badges ('type',  'title', 'title_de',  'title_fr',  'title_es',
            'title_ru',  'icon_png',  'icon_svg',  'locale',  'should_be_shown') VALUES (
            'justPayShipping',
            'Just pay shipping',
            'Bezahle nur die Lieferung',
            'Ne paie que la livraison!',
            '¡Sólo paga los gastos de envío',
            '',
            'https://images-original.storefront.example/icons/png/fast_shipping.png',
            'https://images-original.storefront.example/icons/png/fast_shipping.svg',
            '${Locale.getDefault().language}',
            1
        ),
        (
            'isAlmostGone',
            'Almost gone!',
            'Fast ausverkauft!',
            'Presque parti',
            'Casi Agotado',
            '',
            'https://images-original.storefront.example/icons/png/almost_sold.png',
            'https://images-original.storefront.example/icons/svg/almost_sold.svg',
            '${Locale.getDefault().language}',
            1
        ),
        (
            'publicSalesCount',
            '%d+ bought this',
            '%d+ mal verkauft',
            '%d+ ont acheté',
            '%d+ han comprado',
            '',
            '',
            '',
            '${Locale.getDefault().language}',
            1
        ),
        (
            'isFastShipping',
            'Fast shipping',
            'Schnelle Lieferung',
            'Expédition rapide',
            'Envío Rápido',
            '',
            'https://images-original.storefront.example/icons/png/fast_shipping.png',
            'https://images-original.storefront.example/icons/png/fast_shipping.svg',
            '${Locale.getDefault().language}',
            1
        ),
        (
            'isProvenQuality',
            'Proven quality',
            'Bewährte Qualität',
            'Qualité éprouvée',
            'Calidad Probada',
            '',
            'https://images-original.storefront.example/icons/png/proven_quality.png',
            'https://images-original.storefront.example/icons/png/proven_quality.svg',
            '${Locale.getDefault().language}',
            1
        ),
        (
            'isFreeShipping',
            'Free Shipping',
            'Kostenloser Versand',
            'Livraison gratuite',
            'Envío gratis',
            '',
            'https://images-original.storefront.example/icons/png/fast_shipping.png',
            'https://images-original.storefront.example/icons/png/fast_shipping.svg',
            '${Locale.getDefault().language}',
            1
        ),
        (
            'isAvailableOffline',
            'Available in Store',
            'im Shop verfügbar',
            'Disponible en boutique',
            'Disponible en tienda',
            '',
            'https://images-original.storefront.example/upload/4a/eOpsWqbNO933auReZ2MjLv95fJrDAyf4PftooCCX.png',
            'https://images.storefront.example/api/v1/storage/28b469e6-ee7b-4faf-a45e-33ce5a27ec1d/raw',
            '${Locale.getDefault().language}',
            1
        )"""
