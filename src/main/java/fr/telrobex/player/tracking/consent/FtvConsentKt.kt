package fr.telrobex.player.tracking.consent
