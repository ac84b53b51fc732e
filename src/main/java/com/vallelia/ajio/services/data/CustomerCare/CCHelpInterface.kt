package com.vallelia.ajio.services.data.CustomerCare

/**
 * What a customer-care help row can show: a question with its answer
 * ([CCItemDetailsQAModel.CCItemQALists]) or a ticket raised ([CCTicketCreated]).
 */
interface CCHelpInterface
